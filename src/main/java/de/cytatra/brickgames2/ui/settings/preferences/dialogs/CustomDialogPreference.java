/*
 * Base class for the app's dialog-backed preferences. Subclasses name their dialog layout in
 * getDialogLayoutRes and rebuild their summary text in updateSummary.
 * CustomPreferenceFragmentCompat calls updateSummary with false when it registers the preference.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public abstract class CustomDialogPreference extends DialogPreference {
    public CustomDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomDialogPreference(Context context) {
        super(context);
    }

    protected abstract int getDialogLayoutRes();

    /**
     * getDialogLayoutResource is answered from getDialogLayoutRes, so subclasses supply the layout
     * there and not by overriding getDialogLayoutResource.
     */
    @Override
    public int getDialogLayoutResource() {
        return getDialogLayoutRes();
    }

    /**
     * Implementations derive the summary from the stored value, so this must be called again after
     * the value changes.
     */
    public abstract void updateSummary(boolean alreadyShowing);
}
