/*
 * Hosts the app's settings screens and gives custom dialog preferences their own dialog fragments.
 * A subclass registers each custom preference through addDialogPreference, which stores the
 * preference together with a dialog fragment class in dialogPreferences. When the library asks to
 * open a preference dialog, onDisplayPreferenceDialog looks the preference up in that list and
 * builds the fragment reflectively. showDialog then hands over the key and this fragment as
 * target. Preferences that were not registered fall back to the library's default dialogs. All
 * preference values go through a KeyValuePreferences data store.
 */
package de.cytatra.brickgames2.ui.settings.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceDialogFragmentCompat;

import de.cytatra.brickgames2.ui.settings.Settings;
import de.cytatra.brickgames2.ui.settings.preferences.dialogs.CustomDialogPreference;

import dialogs.PreferenceDialogFragment;

import app.game.EdgeInsetsApplier;

import app.prefs.KeyValuePreferences;

import java.util.ArrayList;
import java.util.List;

import entries.PreferenceDialogEntry;

public class CustomPreferenceFragmentCompat extends PreferenceFragmentCompat {

    /**
     * Each entry pairs a preference instance with a dialog fragment class. Lookups compare entries
     * by object identity, never by key.
     */
    List<PreferenceDialogEntry> dialogPreferences = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Installs the data store on the manager, so this manager's preferences read and write
        // through KeyValuePreferences. No preference hierarchy is loaded here.
        getPreferenceManager().setPreferenceDataStore(new KeyValuePreferences());
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        boolean handled = false;
        // The loop does not stop at a match, so a preference registered twice opens one dialog per
        // entry.
        for (PreferenceDialogEntry entry : dialogPreferences) {
            if (entry.preference == preference) {
                try {
                    // The class needs an accessible no-argument constructor and must be a
                    // PreferenceDialogFragment. Instantiation failures are rethrown unchecked, and
                    // a class of the wrong type fails on the cast.
                    PreferenceDialogFragment dialogFragment = (PreferenceDialogFragment) entry.fragmentClass.newInstance();
                    showDialog(dialogFragment, preference);
                    handled = true;
                } catch (IllegalAccessException | java.lang.InstantiationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Wenn keine anderen Präferenzen behandelt wurden, dann ruf die Superklasse auf
        if (!handled) {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onResume() {
        // getActivity is null while detached, so the title update is skipped then. Any other host
        // activity than Settings makes the cast fail.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((Settings) activity).setScreenTitle(String.valueOf(getPreferenceScreen().getTitle()));
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the list view exists, so that bottom insets become padding on the
        // scrolling list.
        EdgeInsetsApplier.applyInsets(getListView(), EdgeInsetsApplier.Side.BOTTOM, EdgeInsetsApplier.InsetMode.PADDING);
    }

    /**
     * Methode zum Anzeigen eines benutzerdefinierten Dialogs
     */
    private void showDialog(PreferenceDialogFragmentCompat dialog, Preference preference) {
        // Arguments are built fresh for each dialog, carrying only the value of preference.getKey()
        // under "key".
        Bundle bundle = new Bundle();
        bundle.putString("key", preference.getKey());
        dialog.setArguments(bundle);
        // PreferenceDialogFragmentCompat reads the "key" argument and resolves the preference
        // through its target fragment, which must be this fragment.
        dialog.setTargetFragment(this, 0);
        dialog.show(getParentFragmentManager(), "dialog");
    }

    /**
     * Register before onDisplayPreferenceDialog can run for this preference. The summary is refreshed once with false so
     * the row shows the stored value at once.
     */
    protected void addDialogPreference(CustomDialogPreference preference, Class fragmentClass) {
        // The same instance that sits in the preference hierarchy must be passed here, because
        // onDisplayPreferenceDialog matches by reference.
        dialogPreferences.add(new PreferenceDialogEntry(preference, fragmentClass));
        preference.updateSummary(false);
    }
}
