package app.game;

import android.graphics.Point;

import app.core.AppContext;

import app.board.Board;

public class TickingPiece
{
    private int tick;
    private Point position;

    public void stepAndRender()
    {
        // Tick 0 occurs only before the first cycle or after reset. At tick 100 the counter resets
        // to 0 and the increment below makes it 1, so later cycles run ticks 1 to 100 without
        // calling setStage.
        if (tick == 0)
            Board.setStage(3);
        else if (tick == 100)
        {
            tick = 0;

            AppContext.get().playClearSound();
        }
        else
        {
            // Alternate between two 4x4 patterns every five frames.
            int[][] letter = (AppContext.frameCounter % 10) * 2 < 10 ?
                    new int[][]{{1, 0, 0, 1}, {0, 1, 1, 0}, {0, 1, 1, 0}, {1, 0, 0, 1}} :
                    new int[][]{{0, 1, 1, 0}, {1, 0, 0, 1}, {1, 0, 0, 1}, {0, 1, 1, 0}};

            for (int c = 0; c < 4; c++)
            {
                // Writes the 4x4 block to columns x-1..x+2 and rows y-1..y+2; setPosition must run
                // first or position is null.
                System.arraycopy(letter[c], 0, Board.grid[position.x - 1 + c], position.y - 1, 4);
            }
        }

        tick++;
    }

    public void reset()
    {
        tick = 0;
    }

    /**
     * Clamping keeps indices within 0..9 and 0..19: col 7 covers 6..9, row 17 covers 16..19.
     */
    public void setPosition(int col, int row)
    {
        if (col < 1)
            col = 1;

        if (col > 7)
            col = 7;

        if (row < 1)
            row = 1;

        if (row > 17)
            row = 17;

        position = new Point(col, row);
    }
}
