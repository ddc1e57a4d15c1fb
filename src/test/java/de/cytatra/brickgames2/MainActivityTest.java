/*
 * Drives MainActivity under Robolectric to check start-up, the frame-driven board animation and
 * drawing in the saved colours. Board.grid is a static grid shared with the app, so the tests zero
 * it before each run and read it directly. Frames advance by idling the main looper for whole
 * multiples of FrameLoop.FRAME_MILLIS. Sounds are checked through Robolectric's shadow SoundPool.
 */
package de.cytatra.brickgames2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.board.Board;
import app.core.AppContext;
import app.game.ConsentManager;
import app.game.FrameLoop;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Board.grid is static, so cells left over from an earlier test would otherwise skew the
     * counts below.
     */
    @Before
    public void clearBoard()
    {
        for (int[] column : Board.grid)
        {
            Arrays.fill(column, 0);
        }
    }

    private static void runFrames(int frames)
    {
        // Idling the main looper for frames × FRAME_MILLIS runs every frame callback due in that
        // span, so frames advance without real time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FrameLoop.FRAME_MILLIS * frames));
    }

    private static int filledCells()
    {
        // Sums every cell; with cells holding 0 or 1, this is the number of filled cells.
        return Arrays.stream(Board.grid).flatMapToInt(Arrays::stream).sum();
    }

    @Test
    public void startSetsUpTheAppAndShowsTheBoard()
    {
        // The language is stored before the activity is built because the test expects it to be
        // applied during start-up.
        AppContext.preferences.putString("pref_key_language", "de");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(AppContext.dbHelper);
        assertEquals(Locale.GERMAN, activity.getResources().getConfiguration().getLocales().get(0));
        assertTrue(ConsentManager.getInstance(activity).canRequestAds());
        View top = activity.findViewById(R.id.edgeTop);
        // A 24-pixel top system-bar inset is dispatched by hand, and the top edge view must take
        // that height.
        ViewCompat.dispatchApplyWindowInsets(top, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build());
        assertEquals(24, top.getLayoutParams().height);
        assertEquals(activity.findViewById(R.id.board).getVisibility(), View.VISIBLE);
    }

    @Test
    public void framesRunTheSpiralThePieceAndTheWipe()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView stage = activity.findViewById(R.id.stage);
        int framesBefore = AppContext.frameCounter;

        // One cell per frame: 199 frames fill 199 cells, and the 200th frame fills the last cell
        // of the 200-cell board.
        runFrames(199);
        assertEquals(199, filledCells());
        runFrames(1);
        assertEquals(200, filledCells());
        // A full board must show stage 7 and play the bonus sound, and the frame counter must
        // advance by exactly the 200 frames run.
        assertEquals(activity.getString(R.string.stage, 7), stage.getText().toString());
        assertTrue(shadowOf(AppContext.get().soundPool).wasResourcePlayed(R.raw.bonus));
        assertEquals(framesBefore + 200, AppContext.frameCounter);

        // Two frames later the stage reads 3 and 8 cells are gone, but the clear sound is only
        // expected after 99 more frames.
        runFrames(2);
        assertEquals(activity.getString(R.string.stage, 3), stage.getText().toString());
        assertEquals(200 - 8, filledCells());
        assertFalse(shadowOf(AppContext.get().soundPool).wasResourcePlayed(R.raw.clear));
        runFrames(99);
        assertTrue(shadowOf(AppContext.get().soundPool).wasResourcePlayed(R.raw.clear));

        // After 40 more frames the board is empty, the drop sound has played and the game is not
        // over. One frame later a single cell is set at grid[0][0].
        runFrames(40);
        assertEquals(0, filledCells());
        assertTrue(shadowOf(AppContext.get().soundPool).wasResourcePlayed(R.raw.drop));
        assertFalse(Board.over);
        runFrames(1);
        assertEquals(1, filledCells());
        assertEquals(1, Board.grid[0][0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boardIsDrawnInTheSavedColours()
    {
        // The colours are saved before the activity starts. clearBoard runs again after setup so
        // that only the cell set below is filled.
        AppContext.preferences.setSavedGameColor(Color.RED);
        AppContext.preferences.setSavedGameBackgroundColor(Color.BLUE);
        View board = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.board);
        clearBoard();
        // With 10 columns and 20 rows, as ScreenPrinter prints them, a 100x200 view gives 10-pixel
        // cells. So pixel (15,5) lies in the filled cell grid[1][0] and (5,5) lies in the empty
        // cell grid[0][0].
        Board.grid[1][0] = 1;
        board.layout(0, 0, 100, 200);
        Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(15, 5));
        assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
    }
}
