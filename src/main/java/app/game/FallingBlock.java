package app.game;

import app.board.Board;

public class FallingBlock
{
    private int direction;
    private int row;
    private int col;
    private int sideLimit;
    private int floorLimit;

    public void step()
    {
        // The spiral never returns to (0,0), so this fires only on the first step after reset.
        if (row == 0 && col == 0)
        {
            Board.setStage(7);
        }

        // Marks the current cell before moving, so the newly reached cell is filled on the next
        // call.
        Board.grid[col][row] = 1;

        // Directions: 1 right, 2 down, 3 left, 4 up.
        switch (direction)
        {
            // Limits shrink by one per lap, so the spiral tightens: the first lap turns at column 9,
            // row 19, column 0, row 1; the second at column 8, row 18, column 1, row 2.
            case 1:
                col++;

                if (col == sideLimit)
                {
                    direction = 2;
                    sideLimit--;
                }

                break;
            case 2:
                row++;

                if (row == floorLimit)
                {
                    direction = 3;
                    floorLimit--;
                }

                break;
            case 3:
                col--;

                if (col <= 8 - sideLimit)
                    direction = 4;

                break;
            case 4:
                row--;

                if (row <= 19 - floorLimit)
                    direction = 1;

                if (col == 4 && row == 5)
                    Board.playBonus();

                break;
        }
    }

    public void reset()
    {
        row = col = 0;
        direction = 1;
        sideLimit = 9;
        floorLimit = 19;
    }
}
