/*
 * Immutable pairing of a settings row with the dialog fragment class that should open for it, held
 * in two public final fields.
 */
package entries;

import androidx.preference.Preference;

/**
 * A settings row and the dialog fragment class that opens for it.
 */
public class PreferenceDialogEntry
{
    public final Preference preference;
    public final Class fragmentClass;

    public PreferenceDialogEntry(Preference preference, Class fragmentClass)
    {
        this.preference = preference;
        this.fragmentClass = fragmentClass;
    }
}
