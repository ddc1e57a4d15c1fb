/*
 * Shows the stored game background color. updateSummary names the color when it equals one of
 * three palette colors and otherwise prints it as hex. onBindViewHolder tints the row's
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

public class PreferenceGameBackgroundColor extends CustomDialogPreference {

    public PreferenceGameBackgroundColor(Context context) {
        super(context);
    }
    public PreferenceGameBackgroundColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PreferenceGameBackgroundColor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_game_background_color;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {

        // Palette colors are resolved from resources on each call, so the comparison follows the
        // current resource values.
        int colorClassic = getContext().getResources().getColor(R.color.classic);
        int colorGameboy = getContext().getResources().getColor(R.color.gameboy);
        int colorOriginal = getContext().getResources().getColor(R.color.original);

        int selectedColor = AppContext.preferences.getSavedGameBackgroundColor();

        // Matches need full ARGB equality, so a color with the same RGB but a different alpha
        // falls through to hex. If two palette entries resolve to the same value, the first check
        // wins.
        if (selectedColor == colorOriginal){
            setSummary(getContext().getString(R.string.original));
        } else if (selectedColor == colorClassic){
            setSummary(getContext().getString(R.string.classic));
        } else if (selectedColor == colorGameboy){
            setSummary(getContext().getString(R.string.gameboy));
        } else {
            // Example: 0x80123456 loses its alpha and becomes "#123456".
            setSummary(String.format("#%06X", (0xFFFFFF & selectedColor)));
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        int selectedColor = AppContext.preferences.getSavedGameBackgroundColor();
        View colorPanel = holder.findViewById(R.id.color_background);
        // The existing background from the row layout is mutated so the tint stays on this view. A
        // layout without a background on color_background would fail here.
        Drawable background = colorPanel.getBackground().mutate();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(selectedColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(selectedColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(selectedColor);
        }
        // Unlike the image-based preferences, the tint is applied before super binds the row.
        super.onBindViewHolder(holder);
    }

}
