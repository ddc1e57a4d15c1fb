/*
 * Shows the chosen button color set, read from AppContext.preferences.getButtons(). The summary
 * gives the set's name, and the row's color_background view shows a preview drawable. Both come
 * from matching switches on the same stored value.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceViewHolder;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

public class PreferenceButtons extends CustomDialogPreference {
    public PreferenceButtons(Context context) {
        super(context);
    }

    public PreferenceButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_buttons;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
        int selectedButtonType = AppContext.preferences.getButtons();
        int resId;
        // Values 1 to 4 pick a named set. 0 and any value outside 1 to 4 fall back to blue, so an
        // unknown stored value still gets a label.
        switch (selectedButtonType) {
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
                resId = R.string.classic;
                break;
            default:
                resId = R.string.blue;
                break;
        }
        setSummary(getContext().getString(resId));
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        int resId;
        View panel = holder.findViewById(R.id.color_background);
        int selectedButtonType = AppContext.preferences.getButtons();
        // Must list the same cases as updateSummary, so that the preview and the label agree for
        // every stored value.
        switch (selectedButtonType) {
            case 1:
                resId = R.drawable.buttons_green;
                break;
            case 2:
                resId = R.drawable.buttons_orange;
                break;
            case 3:
                resId = R.drawable.buttons_red;
                break;
            case 4:
                resId = R.drawable.buttons_classic;
                break;
            default:
                resId = R.drawable.buttons_blue;
                break;
        }
        // The drawable is loaded without a theme and replaces the view's whole background on every
        // bind.
        panel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), resId, null));
    }
}
