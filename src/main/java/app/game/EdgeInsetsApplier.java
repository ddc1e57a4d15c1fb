package app.game;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Helper to pad or set the window insets of specific edges of a view.
 */
public abstract class EdgeInsetsApplier
{
    /**
     * Whether the inset is applied as padding or size.
     */
    public enum InsetMode
    {
        PADDING,
        SET
    }

    /**
     * The side to which the inset should be applied.
     */
    public enum Side
    {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * Configures the window edges of an activity.
     *
     * @param activity The activity to configure
     */
    public static void configureWindowEdges(ComponentActivity activity)
    {
        // Build.VERSION_CODES.R is API 30; on older versions the window edges are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            EdgeToEdge.enable(activity);
        }
    }

    /**
     * Applies the insets of a specific side of the window to a view.
     *
     * @param view The view to apply the insets to
     * @param side The side to apply the insets to
     * @param mode Whether to use padding or size
     */
    public static void applyInsets(View view, Side side, InsetMode mode)
    {
        // Below API 30 nothing is attached, so the view keeps its current padding and size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, (in_view, insets) ->
        {
            return applyInsetsToView(mode, side, in_view, insets);
        });
    }

    /**
     * Sets the width and height of a view to the insets of the top, left, and right edges.
     *
     * @param left  The view to apply the left insets to
     * @param right The view to apply the right insets to
     * @param top   The view to apply the top insets to
     */
    public static void applySetToEdges(View left, View right, View top)
    {
        // Each view's width or height becomes its inset, so a 24-pixel top inset gives the top
        // view a height of 24. This does nothing below API 30.
        applyInsets(left, Side.LEFT, EdgeInsetsApplier.InsetMode.SET);
        applyInsets(right, Side.RIGHT, EdgeInsetsApplier.InsetMode.SET);
        applyInsets(top, Side.TOP, EdgeInsetsApplier.InsetMode.SET);
    }

    // Handles the actual applying of the insets.
    private static WindowInsetsCompat applyInsetsToView(InsetMode mode, Side side, View in_view, WindowInsetsCompat insets)
    {
        // Three inset types are combined into one value: system bars, display cutout and IME.
        Insets inset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime()
        );

        // Padding replaces all four sides, zeroing the three not chosen.
        if (mode == InsetMode.PADDING)
        {
            switch (side)
            {
                case LEFT:
                    in_view.setPadding(inset.left, 0, 0, 0);
                    break;
                case RIGHT:
                    in_view.setPadding(0, 0, inset.right, 0);
                    break;
                case TOP:
                    in_view.setPadding(0, inset.top, 0, 0);
                    break;
                case BOTTOM:
                    in_view.setPadding(0, 0, 0, inset.bottom);
                    break;
            }
        }
        else if (mode == InsetMode.SET)
        {
            // The view must already have layout params here. LEFT and RIGHT change only the width,
            // TOP and BOTTOM only the height.
            ViewGroup.LayoutParams layoutParams = in_view.getLayoutParams();
            switch (side)
            {
                case LEFT:
                    layoutParams.width = inset.left;
                    break;
                case RIGHT:
                    layoutParams.width = inset.right;
                    break;
                case TOP:
                    layoutParams.height = inset.top;
                    break;
                case BOTTOM:
                    layoutParams.height = inset.bottom;
                    break;
            }
            // Reassigning the params makes the view request a new layout with the changed size.
            in_view.setLayoutParams(layoutParams);
        }

        return WindowInsetsCompat.CONSUMED;
    }
}
