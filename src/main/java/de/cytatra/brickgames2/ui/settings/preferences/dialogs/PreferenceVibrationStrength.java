/*
 * Shows the stored vibration strength in the summary, with the word for off when the value is
 * zero. The row binding adds nothing beyond the library's own.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

import java.util.Locale;

public class PreferenceVibrationStrength extends CustomDialogPreference {
    public PreferenceVibrationStrength(Context context) {
        super(context);
    }

    public PreferenceVibrationStrength(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceVibrationStrength(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_vibration;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
        int storedStrengthValue = AppContext.preferences.getVibrationStrength();
        // Only exactly 0 counts as off. Any other value, negative ones included, is printed with
        // the ms suffix.
        if (storedStrengthValue == 0) {
            setSummary(getContext().getString(R.string.vibration_off));
        } else {
            // %s formats the Integer through toString, so 40 becomes "40 ms" whatever the default
            // locale's digits are.
            setSummary(String.format(Locale.getDefault(), "%s ms", storedStrengthValue));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }

}
