/*
 * Paints the filled cells of the shared grid as square cells. The colours come from loadColors,
 * which reads them once instead of on every draw.
 */
package app.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.AppContext;

/**
 * Draws Board.grid in the saved game colour on the saved game background colour.
 */
public class BoardView extends View
{
    private final Paint paint = new Paint();
    private int backgroundColor;

    public BoardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Reads the saved colours, so that each frame draws without reading the store.
     */
    public void loadColors()
    {
        backgroundColor = AppContext.preferences.getSavedGameBackgroundColor();
        paint.setColor(AppContext.preferences.getSavedGameColor());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(backgroundColor);
        // The smaller fit gives square cells that fit both ways: a 500 by 800 view gives min(50,
        // 40) = 40, so the board covers 400 by 800 from the top-left.
        float cell = Math.min(getWidth() / 10f, getHeight() / 20f);
        for (int x = 0; x < 10; x++)
        {
            for (int y = 0; y < 20; y++)
            {
                if (Board.grid[x][y] == 1)
                {
                    // One pixel of inset on each side leaves a 2 px gap between neighbouring
                    // cells.
                    canvas.drawRect(x * cell + 1, y * cell + 1, (x + 1) * cell - 1, (y + 1) * cell - 1, paint);
                }
            }
        }
    }
}
