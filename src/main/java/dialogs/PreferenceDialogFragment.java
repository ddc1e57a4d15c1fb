/*
 * Edits one settings row in a dialog whose layout may hold a radio group, a text field and a
 * switch, any of which can be missing. onBindDialogView looks up whichever views exist and seeds
 * the switch from the stored flag. onDialogClosed reads the checked preset index and the trimmed
 * text. On OK it passes them to store, which dispatches on the row key to the matching
 * KeyValuePreferences setter and rejects input it cannot use. The row summary is refreshed only
 * when store reports that something was written.
 */
package dialogs;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceDialogFragmentCompat;

import app.core.AppContext;
import app.prefs.KeyValuePreferences;

import de.cytatra.brickgames2.R;
import de.cytatra.brickgames2.ui.settings.preferences.dialogs.CustomDialogPreference;

/**
 * The dialog of a settings row: a choice among the row's presets (dialogChoices, in the row's
 * order), a typed value (dialogInput) or a switch (dialogToggle). On OK the value is stored and the
 * row's summary and preview are refreshed; a malformed value changes nothing.
 */
public class PreferenceDialogFragment extends PreferenceDialogFragmentCompat
{
    /**
     * Resource ids indexed by the checked preset's position, so their order must match the radio
     * buttons of the game colour row.
     */
    private static final int[] GAME_COLORS = {
            R.color.blue, R.color.green, R.color.orange, R.color.red, R.color.original, R.color.classic, R.color.gameboy
    };
    /**
     * Shared by the game background colour row and the text colour row, each with three presets in
     * this order.
     */
    private static final int[] SCREEN_COLORS = {R.color.original, R.color.classic, R.color.gameboy};
    /**
     * Position of the background row's radio button that means a custom colour typed as hex rather
     * than a preset image.
     */
    private static final int IMAGE_BACKGROUNDS = 7;

    /**
     * Each view stays null when the dialog layout has no view with that id, and every use checks
     * for that first.
     */
    private RadioGroup choices;
    private EditText input;
    private CompoundButton toggle;

    @Override
    protected void onBindDialogView(View view)
    {
        super.onBindDialogView(view);
        choices = view.findViewById(R.id.dialogChoices);
        input = view.findViewById(R.id.dialogInput);
        toggle = view.findViewById(R.id.dialogToggle);
        if (toggle != null)
        {
            toggle.setChecked(AppContext.preferences.isKeyboardInputEnabled());
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult)
    {
        // With nothing checked, getCheckedRadioButtonId returns -1 (View.NO_ID), findViewById
        // gives null and indexOfChild gives -1, so -1 means "no choice" throughout.
        int choice = choices == null ? -1 : choices.indexOfChild(choices.findViewById(choices.getCheckedRadioButtonId()));
        String text = input == null ? "" : input.getText().toString().trim();
        // store runs only on OK, so Cancel writes nothing; a false result leaves the summary as it
        // was.
        if (positiveResult && store(getPreference().getKey(), choice, text))
        {
            ((CustomDialogPreference) getPreference()).updateSummary(true);
        }
    }

    /**
     * @return Whether a value was stored
     */
    private boolean store(String key, int choice, String text)
    {
        KeyValuePreferences preferences = AppContext.preferences;
        // Keys that take a typed value or the switch are handled here, where a missing radio
        // choice is allowed; every other key needs a checked preset and falls through.
        switch (key)
        {
            case "prefKeyEnableKeyboardInput":
                preferences.putBoolean(key, toggle.isChecked());
                return true;
            case "prefKeyVibrationStrength":
                // One to nine digits keeps parseInt within range (at most 999999999, below
                // 2147483647) and rejects signs, blanks and an empty field.
                if (!text.matches("\\d{1,9}"))
                {
                    return false;
                }
                preferences.setVibrationStrength(Integer.parseInt(text));
                return true;
            case "prefKeyBackground":
                // Only the custom entry reads the text field, and only a "#RRGGBB" value such as
                // "#1A2B3C" is accepted before Color.parseColor turns it into an opaque colour.
                // Background type 0 goes with that custom colour; type 1 goes with a preset index
                // stored as the background value.
                if (choice == IMAGE_BACKGROUNDS)
                {
                    if (!text.matches("#[0-9A-Fa-f]{6}"))
                    {
                        return false;
                    }
                    preferences.setCustomColor(Color.parseColor(text));
                    preferences.setBackgroundType(0);
                    return true;
                }
                if (choice < 0)
                {
                    return false;
                }
                preferences.setBackgroundType(1);
                preferences.setBackgroundValue(choice);
                return true;
        }
        // From here on every row needs a checked preset; -1 means nothing was picked, and nothing
        // is stored.
        if (choice < 0)
        {
            return false;
        }
        switch (key)
        {
            case "prefKeyButtons":
                preferences.setButtons(choice);
                break;
            case "prefKeyTextures":
                preferences.setTextures(choice);
                break;
            case "prefKeyGameColor":
                // The preset index selects a resource id, and ContextCompat.getColor resolves it
                // to an ARGB int for the current theme before it is stored.
                preferences.setSavedGameColor(ContextCompat.getColor(requireContext(), GAME_COLORS[choice]));
                break;
            case "prefKeyGameBackgroundColor":
                preferences.setSavedGameBackgroundColor(ContextCompat.getColor(requireContext(), SCREEN_COLORS[choice]));
                break;
            // The only listed dialog key left at this point is prefKeyTextColor, which uses the
            // same presets as the screen background.
            default:
                preferences.setSavedTextColor(ContextCompat.getColor(requireContext(), SCREEN_COLORS[choice]));
        }
        return true;
    }
}
