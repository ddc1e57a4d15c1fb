/*
 * Runs KeyValuePreferences through the shared AppContext instance: defaults for unset keys, values
 * written and read back, separate storage for strings and numbers under one key, and parsing of
 * number strings. It also checks that the language preference reaches the database helper.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.util.Locale;

import app.core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValuePreferencesTest
{
    private final KeyValuePreferences preferences = AppContext.preferences;

    @Test
    public void unsetKeysGiveTheirDefaults()
    {
        // Defaults when nothing is stored: background type 1, vibration 20, white screen, black
        // game colour, keyboard input off, and setting values 0, 0 and 2.
        assertEquals(1, preferences.getBackgroundType());
        assertEquals(20, preferences.getVibrationStrength());
        assertEquals(Color.WHITE, preferences.getSavedGameBackgroundColor());
        assertEquals(Color.BLACK, preferences.getSavedGameColor());
        assertFalse(preferences.isKeyboardInputEnabled());
        assertEquals(0, preferences.getTheme());
        assertEquals(0, preferences.getOrientation());
        assertEquals(2, preferences.getImmersiveMode());
        assertEquals("x", preferences.getString("missing", "x"));
    }

    @Test
    public void valuesRoundTripPerKeyAndTable()
    {
        preferences.setTextures(2);
        // A second write to the same key replaces the first, so 1 is read back.
        preferences.setTextures(1);
        preferences.putBoolean("prefKeyEnableKeyboardInput", true);
        preferences.putString("prefKeyTextures", "text");
        assertEquals(1, preferences.getTextures());
        assertTrue(preferences.isKeyboardInputEnabled());
        // The boolean is stored as the int 1, so the same key also reads as an int.
        assertEquals(1, preferences.getInt("prefKeyEnableKeyboardInput", 0));
        // A string under the textures key reads back while getTextures still gives 1, so strings
        // and ints are kept apart.
        assertEquals("text", preferences.getString("prefKeyTextures", null));
        // Before any language is stored, the database helper reports the default locale's
        // language; storing pref_key_language changes what it reports.
        assertEquals(Locale.getDefault().getLanguage(), AppContext.dbHelper.getStoredLanguage());
        preferences.putString("pref_key_language", "de");
        assertEquals("de", AppContext.dbHelper.getStoredLanguage());
    }

    @Test
    public void numberStringsAreParsedAndANullFallsBack()
    {
        // Number settings are stored as strings and parsed when read; a null string reads back as
        // null, and its getter falls back to 2.
        preferences.putString("pref_key_theme", "2");
        preferences.putString("pref_key_orientation", "1");
        preferences.putString("pref_key_immersive_mode", null);
        assertEquals(2, preferences.getTheme());
        assertEquals(1, preferences.getOrientation());
        assertEquals(2, preferences.getImmersiveMode());
        assertNull(preferences.getString("pref_key_immersive_mode", "2"));

        // A non-numeric string is not replaced by the default; parsing throws.
        preferences.putString("pref_key_theme", "dark");
        assertThrows(NumberFormatException.class, preferences::getTheme);
    }
}
