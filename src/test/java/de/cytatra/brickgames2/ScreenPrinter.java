/*
 * Runs as a JUnit test whose output goes to standard out; it asserts nothing. It fails only when
 * the named button is missing or a started activity's class cannot be loaded. The board is read
 * from the static Board.grid after the frames and before any click. The text listing comes from
 * whichever activity is current after the click.
 */
package de.cytatra.brickgames2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.board.Board;
import app.game.FrameLoop;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app, lets the frame loop run for -Dframes frames, clicks
 * the button labelled -Dclick if one is given, and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPrinter
{
    @Test
    public void printScreen()
    {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Integer.getInteger reads a system property, so frames is 250 when -Dframes is absent or
        // not a number. The looper then idles 250 × FRAME_MILLIS ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FrameLoop.FRAME_MILLIS * Integer.getInteger("frames", 250)));
        StringBuilder screen = new StringBuilder("\n== board after frame ").append(Integer.getInteger("frames", 250)).append('\n');
        // Prints y in the outer loop over 20 rows and x in the inner loop over 10 columns because
        // the grid is indexed [x][y]. Only cells equal to 1 print as '#'.
        for (int y = 0; y < 20; y++)
        {
            for (int x = 0; x < 10; x++)
            {
                screen.append(Board.grid[x][y] == 1 ? '#' : '.');
            }
            screen.append('\n');
        }
        String click = System.getProperty("click");
        if (click != null)
        {
            View button = findButton(activity.getWindow().getDecorView(), click);
            if (button == null)
            {
                throw new IllegalArgumentException("No button labelled " + click);
            }
            button.performClick();
            // Idling first lets work posted by the click run before the test looks for a started
            // activity.
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records started activities instead of launching them, so the recorded
            // intent is built into a real activity here to show its screen.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // An intent with no component is not followed, and the first activity's screen is
            // printed instead.
            if (started != null && started.getComponent() != null)
            {
                activity = Robolectric.buildActivity(loadClass(started), started).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            screen.append("== after clicking ").append(click).append('\n');
        }
        screen.append("== texts and buttons on screen\n");
        appendTexts(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent)
    {
        try
        {
            // The cast is erased at run time, so it is only as good as the intent's component. An
            // unknown class name becomes an IllegalStateException that ends the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static View findButton(View view, String label)
    {
        // Depth-first search that returns the first shown Button whose text matches the label,
        // ignoring case. isShown also rules out buttons whose parents are hidden.
        if (view instanceof Button && view.isShown() && label.equalsIgnoreCase(((Button) view).getText().toString()))
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static void appendTexts(View view, StringBuilder screen)
    {
        // Returning on a hidden view skips its whole subtree, since none of its children can be
        // shown.
        if (!view.isShown())
        {
            return;
        }
        // Buttons are TextViews, so they are caught here and put in brackets. Views with empty
        // text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            String text = ((TextView) view).getText().toString();
            screen.append(view instanceof Button ? "[" + text + "]" : text).append('\n');
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                appendTexts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
