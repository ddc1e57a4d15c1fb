/*
 * Drives a three-phase animation on the main thread by re-posting itself every 50 ms. Phase 0
 * steps the falling block for a fixed number of frames, and phase 1 runs the ticking piece from a
 * random cell. Phase 2 blinks a column until Board.over is set, and then a new round begins. The
 * frames counter times phases 0 and 1, and onFrame runs after every step so the caller can redraw.
 */
package app.game;

import android.os.Handler;
import android.os.Looper;

import app.board.Board;
import app.core.AppContext;

import java.util.Random;

/**
 * Runs the board animations on the main thread, one step a frame: FallingBlock until the spiral has
 * filled the board, one cycle of TickingPiece, then BlinkingColumn until it ends the round.
 */
public class FrameLoop implements Runnable
{
    public static final long FRAME_MILLIS = 50;
    /**
     * 200 frames of 50 ms give about 10 seconds of falling.
     */
    private static final int FALLING_STEPS = 200;
    private static final int TICKING_FRAMES = 101;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final FallingBlock fallingBlock = new FallingBlock();
    private final TickingPiece tickingPiece = new TickingPiece();
    private final BlinkingColumn blinkingColumn = new BlinkingColumn();
    private final Runnable onFrame;
    private int phase;
    private int frames;

    /**
     * @param onFrame Runs after each frame, to show the board
     */
    public FrameLoop(Runnable onFrame)
    {
        this.onFrame = onFrame;
    }

    public void start()
    {
        newRound();
        handler.postDelayed(this, FRAME_MILLIS);
    }

    public void stop()
    {
        handler.removeCallbacks(this);
    }

    private void newRound()
    {
        Board.over = false;
        fallingBlock.reset();
        phase = 0;
        frames = 0;
    }

    @Override
    public void run()
    {
        // Posting first schedules the next frame 50 ms after this one began, not after its work
        // ends.
        handler.postDelayed(this, FRAME_MILLIS);
        AppContext.frameCounter++;
        frames++;
        if (phase == 0)
        {
            fallingBlock.step();
            if (frames == FALLING_STEPS)
            {
                phase = 1;
                frames = 0;
                tickingPiece.reset();
                // The bounds match the grid: x from 0 to 9, y from 0 to 19.
                tickingPiece.setPosition(random.nextInt(10), random.nextInt(20));
            }
        }
        else if (phase == 1)
        {
            tickingPiece.stepAndRender();
            if (frames == TICKING_FRAMES)
            {
                phase = 2;
                // frames is not reset here; phase 2 ignores it until newRound clears it.
                blinkingColumn.start();
            }
        }
        else
        {
            blinkingColumn.animate();
            if (Board.over)
            {
                newRound();
            }
        }
        onFrame.run();
    }
}
