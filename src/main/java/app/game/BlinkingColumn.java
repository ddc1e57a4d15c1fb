/*
 * Animates one row per animate call. After start, it fills the 10 cells of each row from 19 up to
 * 0 with 1, playing the drop sound when enabled. It then clears rows from 0 back down to 19, calls
 * Board.gameOver and restarts.
 */
package app.game;

import app.core.AppContext;

import app.board.Board;

public class BlinkingColumn
{
    private boolean ascending;
    private int row;

    public void animate()
    {
        if (ascending)
        {
            if (AppContext.soundEnabled)
                AppContext.get().playDropSound();

            for (int r = 0; r < 10; r++)
            {
                Board.grid[r][row] = 1;
            }

            row--;

            if (row < 0)
            {
                row = 0;
                ascending = false;
            }
        }
        else
        {
            for (int r = 0; r < 10; r++)
            {
                Board.grid[r][row] = 0;
            }

            row++;

            if (row >= 20)
            {
                Board.gameOver();

                start();
            }
        }
    }

    public void start()
    {
        row = 19;
        ascending = true;
    }
}
