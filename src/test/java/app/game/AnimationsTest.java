/*
 * Drives three board animations step by step against the static Board grid and checks cell values,
 * stage numbers and which sound resources the shadowed SoundPool played. Because Board and
 * AppContext are static, each test resets the grid and game over flag first, and sound is turned
 * back on afterwards.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.board.Board;
import app.core.AppContext;

import de.cytatra.brickgames2.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest
{
    private ShadowSoundPool sounds;

    /**
     * Board is static and shared across tests, so leftover cells or a set over flag from a
     * previous test would distort the counts.
     */
    @Before
    public void clearBoard()
    {
        for (int[] column : Board.grid)
        {
            Arrays.fill(column, 0);
        }
        Board.over = false;
        sounds = shadowOf(AppContext.get().soundPool);
    }

    /**
     * Restores the static sound flag that the blinking column test switches off.
     */
    @After
    public void soundOn()
    {
        AppContext.soundEnabled = true;
    }

    @Test
    public void fallingBlockSpiralEndsOnTheBonusCell()
    {
        FallingBlock block = new FallingBlock();
        block.reset();
        // 198 steps bring the spiral to stage 7 and leave cell [4][5] empty; step 199 plays the
        // bonus sound and step 200 fills that cell, so every cell is 1.
        for (int step = 0; step < 198; step++)
        {
            block.step();
        }
        assertEquals(7, Board.stage);
        assertFalse(sounds.wasResourcePlayed(R.raw.bonus));
        assertEquals(0, Board.grid[4][5]);

        block.step();
        assertTrue(sounds.wasResourcePlayed(R.raw.bonus));
        block.step();
        assertEquals(1, Board.grid[4][5]);
        assertTrue(Arrays.stream(Board.grid).flatMapToInt(Arrays::stream).allMatch(cell -> cell == 1));
    }

    @Test
    public void tickingPieceIsClampedAndClearsAtTick100()
    {
        TickingPiece piece = new TickingPiece();
        piece.reset();
        // The position is far outside the board in both directions, yet the block is drawn fully
        // inside it.
        piece.setPosition(42, -3);
        piece.stepAndRender();
        assertEquals(3, Board.stage);
        AppContext.frameCounter = 0;
        piece.stepAndRender();
        // The block covers columns 6..9 and rows 0..3; its first pattern has corners set.
        assertEquals(1, Board.grid[6][0]);
        assertEquals(0, Board.grid[7][0]);
        assertEquals(1, Board.grid[9][3]);
        // Only 8 cells are set after the second render, matching the pattern within the 4 by 4
        // block.
        assertEquals(8, Arrays.stream(Board.grid).flatMapToInt(Arrays::stream).sum());

        // The loop brings the total to 100 renders without the clear sound; the 101st render plays
        // it.
        for (int tick = 2; tick < 100; tick++)
        {
            piece.stepAndRender();
        }
        assertFalse(sounds.wasResourcePlayed(R.raw.clear));
        piece.stepAndRender();
        assertTrue(sounds.wasResourcePlayed(R.raw.clear));
    }

    @Test
    public void blinkingColumnFillsClearsAndEndsTheGame()
    {
        // With sound off, the drop sound must never be recorded, which is checked after the fill.
        AppContext.soundEnabled = false;
        BlinkingColumn column = new BlinkingColumn();
        column.start();
        // The first call lights only the bottom cell of column 0, row 19.
        column.animate();
        assertEquals(1, Board.grid[0][19]);
        assertEquals(0, Board.grid[0][18]);
        for (int call = 1; call < 20; call++)
        {
            column.animate();
        }
        // Twenty calls in all leave 200 cells set.
        assertEquals(200, Arrays.stream(Board.grid).flatMapToInt(Arrays::stream).sum());
        assertFalse(sounds.wasResourcePlayed(R.raw.drop));

        // Nineteen more calls keep [0][19] lit without ending the game; the fortieth sets
        // Board.over and clears that cell.
        for (int call = 0; call < 19; call++)
        {
            column.animate();
        }
        assertEquals(1, Board.grid[0][19]);
        assertFalse(Board.over);
        column.animate();
        assertTrue(Board.over);
        assertEquals(0, Board.grid[0][19]);
    }
}
