/*
 * Shows the stored text color. updateSummary names it when it exactly equals the original, classic
 * or gameboy palette color, and otherwise shows it as hex. onBindViewHolder tints the row's
 * color_background view with the same stored value.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

public class PreferenceTextColor extends CustomDialogPreference {

    public PreferenceTextColor(Context context) {
        super(context);
    }
    public PreferenceTextColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PreferenceTextColor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_text_color;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {

        // Resolved on each call, so that a change in the color resources is reflected without
        // caching.
        int colorClassic = getContext().getResources().getColor(R.color.classic);
        int colorGameboy = getContext().getResources().getColor(R.color.gameboy);
        int colorOriginal = getContext().getResources().getColor(R.color.original);

        int selectedColor = AppContext.preferences.getSavedTextColor();

        // Comparison is full ARGB equality. Original is checked first, so it wins if palette
        // entries coincide.
        if (selectedColor == colorOriginal){
            setSummary(getContext().getString(R.string.original));
        } else if (selectedColor == colorClassic){
            setSummary(getContext().getString(R.string.classic));
        } else if (selectedColor == colorGameboy){
            setSummary(getContext().getString(R.string.gameboy));
        } else {
            // Example: 0xFF00FF00 becomes "#00FF00", with the alpha removed and padding to six hex
            // digits.
            setSummary(String.format("#%06X", (0xFFFFFF & selectedColor)));
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        int selectedColor = AppContext.preferences.getSavedTextColor();
        View colorPanel = holder.findViewById(R.id.color_background);
        // mutate isolates this view's drawable so the tint does not change other rows using the
        // same resource.
        Drawable background = colorPanel.getBackground().mutate();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(selectedColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(selectedColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(selectedColor);
        }
        // super runs after the tint is set.
        super.onBindViewHolder(holder);
    }

}
