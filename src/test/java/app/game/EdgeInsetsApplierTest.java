/*
 * Checks EdgeInsetsApplier by dispatching fixed system bar insets to plain views. In padding mode
 * only the chosen side is padded. In the edge set, each view's width or height is sized to the
 * inset of its edge.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeInsetsApplierTest
{
    /**
     * System bars inset by left 10, top 20, right 30 and bottom 40, so every side has a distinct
     * value.
     */
    private static final WindowInsetsCompat INSETS = new WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40)).build();

    /**
     * Padding 5 and a 7 by 7 size are starting values, so any side or dimension the applier
     * changes shows up as different.
     */
    private static View view()
    {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(new ViewGroup.LayoutParams(7, 7));
        return view;
    }

    @Test
    public void paddingPadsOnlyTheChosenSide()
    {
        View view = view();
        EdgeInsetsApplier.applyInsets(view, EdgeInsetsApplier.Side.RIGHT, EdgeInsetsApplier.InsetMode.PADDING);
        ViewCompat.dispatchApplyWindowInsets(view, INSETS);
        // Padding mode replaces the padding instead of adding to it: the other sides drop from 5
        // to 0 and the right side becomes 30, not 35.
        assertEquals(0, view.getPaddingLeft());
        assertEquals(0, view.getPaddingTop());
        assertEquals(30, view.getPaddingRight());
        assertEquals(0, view.getPaddingBottom());
    }

    @Test
    public void setSizesEachEdgeViewToItsInset()
    {
        View left = view();
        View right = view();
        View top = view();
        EdgeInsetsApplier.applySetToEdges(left, right, top);
        for (View view : new View[]{left, right, top})
        {
            ViewCompat.dispatchApplyWindowInsets(view, INSETS);
        }
        // The left and right views take their inset as width and the top view as height; each
        // view's other dimension keeps its original 7.
        assertEquals(10, left.getLayoutParams().width);
        assertEquals(7, left.getLayoutParams().height);
        assertEquals(30, right.getLayoutParams().width);
        assertEquals(20, top.getLayoutParams().height);
        assertEquals(7, top.getLayoutParams().width);
    }
}
