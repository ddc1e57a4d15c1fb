/*
 * Lets the user pick the game background: either a stored image background or a custom color.
 * updateSummary and onBindViewHolder both read the background type, index and custom color from
 * AppContext.preferences. Type 1 maps the index to a named image background, and any other type
 * uses the custom color. The summary names or hex-formats the choice, and the row's
 * color_background view previews it.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceViewHolder;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

public class PreferenceBackground extends CustomDialogPreference {
    public PreferenceBackground(Context context) {
        super(context);
    }

    public PreferenceBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_background;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
        // All three values are read even though each branch uses only some of them.
        int selectedBackgroundType = AppContext.preferences.getBackgroundType();
        int selectedBackgroundIndex = AppContext.preferences.getBackgroundValue();
        int storedColor = AppContext.preferences.getCustomColor();
        // type 1 is an image background, anything else a custom color
        if (selectedBackgroundType == 1) {
            int resId;
            // Indexes 1 to 6 pick a named background. 0, negative or larger values all fall back
            // to blue. This mapping must stay in step with the drawable switch in
            // onBindViewHolder.
            switch (selectedBackgroundIndex) {
                case 1:
                    resId = R.string.green;
                    break;
                case 2:
                    resId = R.string.orange;
                    break;
                case 3:
                    resId = R.string.red;
                    break;
                case 4:
                    resId = R.string.original;
                    break;
                case 5:
                    resId = R.string.classic;
                    break;
                case 6:
                    resId = R.string.gameboy;
                    break;
                default:
                    resId = R.string.blue;
                    break;
            }
            setSummary(getContext().getString(resId));
        } else {
            // Alpha is masked off and the hex is zero-padded to six digits. For example,
            // 0xFF336699 gives "#336699" and 0xFF0000FF gives "#0000FF".
            setSummary(String.format("#%06X", (0xFFFFFF & storedColor)));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // super runs first so the row's views are bound before color_background is looked up. The
        // row layout must contain that id.
        super.onBindViewHolder(holder);
        int drawableID;
        View panel = holder.findViewById(R.id.color_background);
        int selectedBackgroundType = AppContext.preferences.getBackgroundType();
        int selectedBackgroundIndex = AppContext.preferences.getBackgroundValue();
        int storedColor = AppContext.preferences.getCustomColor();
        // type 1 is an image background, anything else a custom color
        if (selectedBackgroundType == 1) {
            // Same index order as the summary switch, with the same blue fallback for unknown
            // values.
            switch (selectedBackgroundIndex) {
                case 1:
                    drawableID = R.drawable.background_green;
                    break;
                case 2:
                    drawableID = R.drawable.background_orange;
                    break;
                case 3:
                    drawableID = R.drawable.background_red;
                    break;
                case 4:
                    drawableID = R.drawable.background_original;
                    break;
                case 5:
                    drawableID = R.drawable.background_classic;
                    break;
                case 6:
                    drawableID = R.drawable.background_gameboy;
                    break;
                default:
                    drawableID = R.drawable.background_blue;
                    break;
            }
            panel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), drawableID, null));
        } else {
            panel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.background_custom, null));
            // mutate gives this view its own drawable state, so the color set below does not leak
            // into other users of the same drawable resource.
            Drawable background = panel.getBackground().mutate();
            // Only shape, gradient and plain color drawables are tinted. Any other drawable type
            // stays as loaded.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(storedColor);
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(storedColor);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(storedColor);
            }
        }
    }
}
