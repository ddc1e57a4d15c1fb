/*
 * Holds the board state in static fields. The animation loop writes them, and BoardView and
 * MainActivity read them on every frame.
 */
package app.board;

import app.core.AppContext;

/**
 * The game board: 10 columns of 20 rows, a cell being 1 when it is filled, and the stage shown
 * beside it.
 */
public abstract class Board
{
    /**
     * Indexed [x][y], so grid[9][19] is the bottom-right cell.
     */
    public static final int[][] grid = new int[10][20];
    public static int stage;
    public static boolean over;

    public static void setStage(int stage)
    {
        Board.stage = stage;
    }

    /**
     * Ends the round; the frame loop then starts the next one.
     */
    public static void gameOver()
    {
        over = true;
    }

    public static void playBonus()
    {
        // Needs AppContext.onCreate to have run, since get() returns the instance set there.
        AppContext.get().playBonusSound();
    }
}
