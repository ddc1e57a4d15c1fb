/*
 * Shows the stored game color. updateSummary compares it against seven palette colors from
 * resources and names the first exact match. It falls back to a hex string when nothing matches.
 * onBindViewHolder tints the row's color_background view with the same value, so the label and the
 * swatch always describe one stored color.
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

public class PreferenceGameColor extends CustomDialogPreference {

    public PreferenceGameColor(Context context) {
        super(context);
    }
    public PreferenceGameColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PreferenceGameColor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_game_color;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {

        // The palette is resolved fresh on each call and only used for the equality checks below.
        int colorBlue = getContext().getResources().getColor(R.color.blue);
        int colorGreen = getContext().getResources().getColor(R.color.green);
        int colorOrange = getContext().getResources().getColor(R.color.orange);
        int colorRed = getContext().getResources().getColor(R.color.red);
        int colorGameboy = getContext().getResources().getColor(R.color.gameboy);
        int colorClassic = getContext().getResources().getColor(R.color.classic);
        int colorOriginal = getContext().getResources().getColor(R.color.original);

        int selectedColor = AppContext.preferences.getSavedGameColor();

        // The order of checks matters only if two resources resolve to the same color. Then the
        // earlier name is shown, for example blue before any later entry.
        if (selectedColor == colorBlue){
            setSummary(getContext().getString(R.string.blue));
        } else if (selectedColor == colorGreen){
            setSummary(getContext().getString(R.string.green));
        } else if (selectedColor == colorOrange){
            setSummary(getContext().getString(R.string.orange));
        } else if (selectedColor == colorRed){
            setSummary(getContext().getString(R.string.red));
        } else if (selectedColor == colorOriginal){
            setSummary(getContext().getString(R.string.original));
        } else if (selectedColor == colorClassic){
            setSummary(getContext().getString(R.string.classic));
        } else if (selectedColor == colorGameboy){
            setSummary(getContext().getString(R.string.gameboy));
        } else {
            // A non-palette color such as 0xFFABCDEF shows as "#ABCDEF". The alpha byte is always
            // dropped by the mask.
            setSummary(String.format("#%06X", (0xFFFFFF & selectedColor)));
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        int selectedColor = AppContext.preferences.getSavedGameColor();
        View colorPanel = holder.findViewById(R.id.color_background);
        // mutate keeps the tint from spreading to other views that share this background's
        // drawable state. Drawable types other than the three checked are left untinted.
        Drawable background = colorPanel.getBackground().mutate();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(selectedColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(selectedColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(selectedColor);
        }
        // super is called after tinting, as in the other color preferences.
        super.onBindViewHolder(holder);
    }

}
