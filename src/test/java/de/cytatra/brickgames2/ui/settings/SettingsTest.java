/*
 * Exercises the Settings screen the way a user reaches it. It starts MainActivity, clicks its
 * settings button and builds Settings from the intent Robolectric recorded. Rows are located by
 * preference key through the RecyclerView adapter. Summaries are read from the fragment's
 * preferences and colour previews from row views. change drives a row's AlertDialog through its
 * choice list, text field and buttons. Stored values are checked in the shared
 * AppContext.preferences. The tall h2000dp qualifier gives every row room to be laid out, which
 * findViewHolderForAdapterPosition needs to return a holder.
 */
package de.cytatra.brickgames2.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.prefs.KeyValuePreferences;

import de.cytatra.brickgames2.MainActivity;
import de.cytatra.brickgames2.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsTest
{
    /**
     * This is the same object the app reads and writes, so values set here before openSettings are
     * what the rows show, and dialog results can be checked here.
     */
    private final KeyValuePreferences preferences = AppContext.preferences;
    /**
     * Set by openSettings. row, summary and preview read the fragment from it, so they only work
     * after openSettings.
     */
    private Settings settings;

    private PreferenceFragmentCompat openSettings()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonSettings).performClick();
        // The click only records an intent under Robolectric, and building from that intent gives
        // exactly the activity the app asked for.
        settings = Robolectric.buildActivity(Settings.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The lookup by android.R.id.content means Settings must host its PreferenceFragmentCompat
        // as the content-view fragment.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private RecyclerView.ViewHolder row(String key)
    {
        RecyclerView list = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getListView();
        // The adapter maps a key to its position. A row that is not laid out has no view holder,
        // so this would return null and callers would throw.
        return list.findViewHolderForAdapterPosition(
                ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key));
    }

    private String summary(String key)
    {
        // String.valueOf turns a null summary into the text "null" rather than throwing, so a
        // missing summary fails the assert with a readable value.
        return String.valueOf(((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference(key).getSummary());
    }

    private int preview(String key)
    {
        // GradientDrawable.getColor returns a ColorStateList, and its default colour is the one
        // the preview shows.
        return ((GradientDrawable) row(key).itemView.findViewById(R.id.color_background).getBackground()).getColor()
                .getDefaultColor();
    }

    /**
     * Opens the row's dialog, picks the choice (if not negative) and types the text (if not null),
     * then presses the button.
     */
    private void change(String key, int choice, String text, int button)
    {
        // Idling after the click lets the dialog be created and shown before getLatestDialog picks
        // it up.
        row(key).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (choice >= 0)
        {
            ((RadioGroup) dialog.findViewById(R.id.dialogChoices)).getChildAt(choice).performClick();
        }
        if (text != null)
        {
            ((EditText) dialog.findViewById(R.id.dialogInput)).setText(text);
        }
        // button is a DialogInterface.BUTTON_* constant. AlertDialog delivers button clicks
        // through a handler message, so idling lets the listener run before the test checks the
        // results.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowTheStoredValuesAndTheTitle()
    {
        // Type 0 with a custom colour shows as its hex, #123456, with a matching preview. Textures
        // index 2 shows as Texture 3, so the label counts from 1. Vibration 0 shows as Off.
        preferences.setBackgroundType(0);
        preferences.setCustomColor(0xFF123456);
        preferences.setTextures(2);
        preferences.setVibrationStrength(0);
        preferences.setSavedTextColor(AppContext.get().getColor(R.color.classic));
        preferences.setSavedGameColor(0xFF00FF80);
        openSettings();

        assertEquals("Settings", settings.getTitle().toString());
        assertEquals("#123456", summary("prefKeyBackground"));
        assertEquals(0xFF123456, preview("prefKeyBackground"));
        assertEquals("Blue", summary("prefKeyButtons"));
        assertEquals("Texture 3", summary("prefKeyTextures"));
        assertEquals("Off", summary("prefKeyVibrationStrength"));
        assertEquals("Classic", summary("prefKeyTextColor"));
        // The alpha is dropped in the summary, so 0xFF00FF80 shows as the six digits #00FF80.
        assertEquals("#00FF80", summary("prefKeyGameColor"));
        assertEquals("#FFFFFF", summary("prefKeyGameBackgroundColor"));
    }

    @Test
    public void presetDialogsStoreOnOkAndNotOnCancel()
    {
        openSettings();
        // Choice 3 with Cancel must leave the stored colour untouched, so the summary keeps
        // #000000.
        change("prefKeyGameColor", 3, null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("#000000", summary("prefKeyGameColor"));

        // The same choice with OK stores the red colour resource and updates both name and
        // preview. Reopening still reads Red, which shows the value was stored and not only
        // displayed.
        change("prefKeyGameColor", 3, null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(settings.getColor(R.color.red), preferences.getSavedGameColor());
        assertEquals("Red", summary("prefKeyGameColor"));
        assertEquals(settings.getColor(R.color.red), preview("prefKeyGameColor"));
        openSettings();
        assertEquals("Red", summary("prefKeyGameColor"));

        // Choice indices are positions in each dialog's radio list. Buttons index 4 stores 4 and
        // reads Classic; textures index 1 reads Texture 2.
        change("prefKeyButtons", 4, null, DialogInterface.BUTTON_POSITIVE);
        change("prefKeyTextures", 1, null, DialogInterface.BUTTON_POSITIVE);
        change("prefKeyGameBackgroundColor", 2, null, DialogInterface.BUTTON_POSITIVE);
        change("prefKeyTextColor", 0, null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, preferences.getButtons());
        assertEquals("Classic", summary("prefKeyButtons"));
        assertEquals("Texture 2", summary("prefKeyTextures"));
        assertEquals("Handheld", summary("prefKeyGameBackgroundColor"));
        assertEquals("Original", summary("prefKeyTextColor"));
    }

    @Test
    public void backgroundTakesAnImageOrAWellFormedCustomColour()
    {
        openSettings();
        // Choice 6 stores background value 6, shown as Handheld. Choice 7 takes the colour typed
        // into the text field.
        change("prefKeyBackground", 6, null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, preferences.getBackgroundValue());
        assertEquals("Handheld", summary("prefKeyBackground"));

        // #12345 has only five hex digits, and the type stays 1 from the image choice. #A0B0C0 is
        // accepted, switching to type 0 with an opaque preview of 0xFFA0B0C0.
        change("prefKeyBackground", 7, "#12345", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, preferences.getBackgroundType());
        change("prefKeyBackground", 7, "#A0B0C0", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, preferences.getBackgroundType());
        assertEquals("#A0B0C0", summary("prefKeyBackground"));
        assertEquals(0xFFA0B0C0, preview("prefKeyBackground"));
    }

    @Test
    public void vibrationTakesMillisecondsAndKeyboardAToggle()
    {
        openSettings();
        // Neither "fast" nor an empty field is a number of milliseconds. After them the row reads
        // 20 ms, and typing 35 then gives 35 ms.
        change("prefKeyVibrationStrength", -1, "fast", DialogInterface.BUTTON_POSITIVE);
        change("prefKeyVibrationStrength", -1, "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("20 ms", summary("prefKeyVibrationStrength"));
        change("prefKeyVibrationStrength", -1, "35", DialogInterface.BUTTON_POSITIVE);
        assertEquals("35 ms", summary("prefKeyVibrationStrength"));

        // The keyboard row's dialog has a toggle instead of choices or text, so it is driven by
        // hand: toggle, then OK.
        row("prefKeyEnableKeyboardInput").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogToggle).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.isKeyboardInputEnabled());
    }

    @Test
    public void languageChoiceAppliesOnTheNextStart()
    {
        // Applying the language can change the JVM-wide default locale, so the starting locale is
        // put back at the end for later tests.
        Locale startLocale = Locale.getDefault();
        openSettings();
        row("pref_key_language").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 2 of the language list stores "de" and shows Deutsch. Only a MainActivity built
        // afterwards is expected to start in German.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", preferences.getString("pref_key_language", null));
        assertEquals("Deutsch", summary("pref_key_language"));

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Locale.GERMAN, next.getResources().getConfiguration().getLocales().get(0));
        Locale.setDefault(startLocale);
    }
}
