package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceViewHolder;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

/**
 * Settings row for the button style, showing a name and a preview drawable for the stored type.
 */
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
        return 2131492920;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
        int selectedButtonType = AppContext.preferences.getButtons();
        int resId;
        // Types 1 to 4 have their own string and anything else gets the default. Keep this in step
        // with onBindViewHolder.
        switch (selectedButtonType) {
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
                resId = 2131886212;
                break;
            default:
                resId = 2131886210;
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
        // Types 1 to 4 map to their own drawable and any other value to the default, matching
        // updateSummary.
        switch (selectedButtonType) {
            case 1:
                resId = 2131230889;
                break;
            case 2:
                resId = 2131230890;
                break;
            case 3:
                resId = 2131230891;
                break;
            case 4:
                resId = 2131230888;
                break;
            default:
                resId = 2131230887;
                break;
        }
        panel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), resId, null));
    }
}
