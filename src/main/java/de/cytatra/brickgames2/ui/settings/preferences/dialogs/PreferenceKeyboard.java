/*
 * Opens the keyboard settings dialog from its layout. It keeps no summary logic and draws no
 * custom preview.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import de.cytatra.brickgames2.R;

public class PreferenceKeyboard extends CustomDialogPreference {

    public PreferenceKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreferenceKeyboard(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_keyboard;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
    }

}
