/*
 * Builds the settings screen from R.xml.preferences and then registers each row named in
 * DIALOG_ROWS with PreferenceDialogFragment through addDialogPreference, so those rows open that
 * dialog when tapped.
 */
package de.cytatra.brickgames2.ui.settings;

import android.os.Bundle;

import de.cytatra.brickgames2.R;
import de.cytatra.brickgames2.ui.settings.helpers.CustomPreferenceFragmentCompat;

import dialogs.PreferenceDialogFragment;

/**
 * The settings rows of res/xml/preferences, each custom row opening its dialog.
 */
public class SettingsFragment extends CustomPreferenceFragmentCompat
{
    /**
     * Each key must name a row declared in R.xml.preferences, because the lookup below searches
     * only the hierarchy inflated from it.
     */
    private static final String[] DIALOG_ROWS = {
            "prefKeyBackground", "prefKeyButtons", "prefKeyGameColor", "prefKeyGameBackgroundColor",
            "prefKeyTextColor", "prefKeyTextures", "prefKeyVibrationStrength", "prefKeyEnableKeyboardInput"
    };

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // Inflation has to come before the loop, since findPreference searches only rows that
        // already exist.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        for (String key : DIALOG_ROWS)
        {
            addDialogPreference(findPreference(key), PreferenceDialogFragment.class);
        }
    }
}
