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

/**
 * Settings row for the game colour, naming seven preset colours and falling back to the hex value.
 */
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
        return 2131492922;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {

        int colorBlue = getContext().getResources().getColor(2131099698);
        int colorGreen = getContext().getResources().getColor(2131099699);
        int colorOrange = getContext().getResources().getColor(2131099701);
        int colorRed = getContext().getResources().getColor(2131099702);
        int colorGameboy = getContext().getResources().getColor(2131100472);
        int colorClassic = getContext().getResources().getColor(2131100470);
        int colorOriginal = getContext().getResources().getColor(2131100467);

        int selectedColor = AppContext.preferences.getSavedGameColor();

        // The first equal resource colour wins, so if two presets share a value the earlier branch
        // names it. Comparison is on the full int, alpha included.
        if (selectedColor == colorBlue){
            setSummary(getContext().getString(2131886210));
        } else if (selectedColor == colorGreen){
            setSummary(getContext().getString(2131886211));
        } else if (selectedColor == colorOrange){
            setSummary(getContext().getString(2131886213));
        } else if (selectedColor == colorRed){
            setSummary(getContext().getString(2131886214));
        } else if (selectedColor == colorOriginal){
            setSummary(getContext().getString(2131886148));
        } else if (selectedColor == colorClassic){
            setSummary(getContext().getString(2131886212));
        } else if (selectedColor == colorGameboy){
            setSummary(getContext().getString(2131886466));
        } else {
            // Unmatched colours drop alpha, so 0xFF00FF80 prints "#00FF80".
            setSummary(String.format("#%06X", (0xFFFFFF & selectedColor)));
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        int selectedColor = AppContext.preferences.getSavedGameColor();
        View colorPanel = holder.findViewById(R.id.color_background);
        // mutate() confines the recolour to this view. A missing color_background view throws
        // here, and drawable types other than the three below keep their colour.
        Drawable background = colorPanel.getBackground().mutate();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(selectedColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(selectedColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(selectedColor);
        }
        super.onBindViewHolder(holder);
    }

}
