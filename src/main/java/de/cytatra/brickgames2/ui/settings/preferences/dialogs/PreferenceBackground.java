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

/**
 * Settings row for the background, previewing either an image picked by index or a custom colour.
 */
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
        return 2131492919;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
        int selectedBackgroundType = AppContext.preferences.getBackgroundType();
        int selectedBackgroundIndex = AppContext.preferences.getBackgroundValue();
        int storedColor = AppContext.preferences.getCustomColor();
        // type 1 is an image background, anything else a custom color
        if (selectedBackgroundType == 1) {
            int resId;
            // Indices 1 to 6 each pick their own string, while 0, negatives and anything above 6
            // fall to the default. Keep this table in step with the drawable table in
            // onBindViewHolder.
            switch (selectedBackgroundIndex) {
                case 1:
                    resId = 2131886211;
                    break;
                case 2:
                    resId = 2131886213;
                    break;
                case 3:
                    resId = 2131886214;
                    break;
                case 4:
                    resId = 2131886148;
                    break;
                case 5:
                    resId = 2131886212;
                    break;
                case 6:
                    resId = 2131886466;
                    break;
                default:
                    resId = 2131886210;
                    break;
            }
            setSummary(getContext().getString(resId));
        } else {
            int colorValue = storedColor;
            // Alpha is masked off and the rest printed as six upper-case hex digits, so 0x80336699
            // becomes "#336699".
            setSummary(String.format("#%06X", (0xFFFFFF & colorValue)));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        int drawableID;
        // The bound layout must contain a view with id color_background, or the setBackground
        // calls below throw.
        View panel = holder.findViewById(R.id.color_background);
        int selectedBackgroundType = AppContext.preferences.getBackgroundType();
        int selectedBackgroundIndex = AppContext.preferences.getBackgroundValue();
        int storedColor = AppContext.preferences.getCustomColor();
        // type 1 is an image background, anything else a custom color
        if (selectedBackgroundType == 1) {
            // Same index mapping as updateSummary: 1 to 6 are distinct, and every other value uses
            // the default drawable.
            switch (selectedBackgroundIndex) {
                case 1:
                    drawableID = 2131230853;
                    break;
                case 2:
                    drawableID = 2131230855;
                    break;
                case 3:
                    drawableID = 2131230857;
                    break;
                case 4:
                    drawableID = 2131230945;
                    break;
                case 5:
                    drawableID = 2131230854;
                    break;
                case 6:
                    drawableID = 2131230947;
                    break;
                default:
                    drawableID = 2131230852;
                    break;
            }
            panel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), drawableID, null));
        } else {
            panel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), 2131230948, null));
            // mutate() gives this view its own drawable state, so recolouring leaves other users
            // of the same resource alone. Drawable types other than these three keep their own
            // colour.
            Drawable background = panel.getBackground().mutate();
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
