package app.prefs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import androidx.preference.PreferenceDataStore;

import app.core.AppContext;

/**
 * The database comes from AppContext.dbHelper at construction, so that must be set first. Booleans
 * and ints share key_value_number, and strings use key_value_string.
 */
public class KeyValuePreferences extends PreferenceDataStore
{
    /**
     * The database to use
     */
    private final SQLiteDatabase db = AppContext.dbHelper.getDatabase();

    /**
     * Get the background type
     *
     * @return The background type
     */
    public int getBackgroundType()
    {
        return getInt("backgroundType", 1);
    }

    /**
     * Get the background value
     *
     * @return The background value
     */
    public int getBackgroundValue()
    {
        return getInt("backgroundValue", 0);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue)
    {
        // Booleans are stored as 1 or 0 in the number table; any other stored value reads as
        // false.
        boolean result = defValue;

        Cursor cursor = queryKeyValue("_number", key);

        int columnIndex = cursor.getColumnIndex("value");

        // If there is no row for the key or no value column, the default is kept.
        if (cursor.moveToFirst() && columnIndex >= 0)
        {
            result = cursor.getInt(columnIndex) == 1;
        }

        cursor.close();

        return result;
    }

    /**
     * Get the button setting
     *
     * @return The button setting
     */
    public int getButtons()
    {
        return getInt("prefKeyButtons", 0);
    }

    /**
     * Get the custom color setting
     *
     * @return The custom color setting
     */
    public int getCustomColor()
    {
        return getInt("savedCustomColor", 0);
    }

    /**
     * Get the saved game background color setting
     *
     * @return The saved game background color setting
     */
    public int getSavedGameBackgroundColor()
    {
        // Color.WHITE is the int -1 (0xFFFFFFFF), so a stored -1 and a missing row read the same.
        return getInt("savedGameBackgroundColor", Color.WHITE);
    }

    /**
     * Get the saved game color setting
     *
     * @return The saved game color setting
     */
    public int getSavedGameColor()
    {
        return getInt("savedGameColor", Color.BLACK);
    }

    /**
     * Get the immersive mode setting
     *
     * @return The immersive mode setting
     */
    public int getImmersiveMode()
    {
        // Kept in the string table and parsed. A stored null falls back to "2", but a non-numeric
        // string makes parseInt throw NumberFormatException.
        String result = getString("pref_key_immersive_mode", "2");

        return Integer.parseInt(result != null ? result : "2");
    }

    @Override
    public int getInt(String key, int defValue)
    {
        int result = defValue;

        Cursor cursor = queryKeyValue("_number", key);

        int columnIndex = cursor.getColumnIndex("value");

        if (cursor.moveToFirst() && columnIndex >= 0)
        {
            // Shares the number table with booleans, so a boolean key read here gives 0 or 1.
            result = cursor.getInt(columnIndex);
        }

        cursor.close();

        return result;
    }

    /**
     * Get the keyboard input setting
     *
     * @return The keyboard input setting
     */
    public boolean isKeyboardInputEnabled()
    {
        return getBoolean("prefKeyEnableKeyboardInput", false);
    }

    /**
     * Get the orientation setting
     *
     * @return The orientation setting
     */
    public int getOrientation()
    {
        // Same parsing as getImmersiveMode, with "0" as the fallback.
        String result = getString("pref_key_orientation", "0");

        return Integer.parseInt(result != null ? result : "0");
    }

    /**
     * Get the saved text color setting
     *
     * @return The saved text color setting
     */
    public int getSavedTextColor()
    {
        return getInt("savedTextColor", Color.BLACK);
    }

    @Override
    public String getString(String key, String defValue)
    {
        String result = defValue;

        Cursor cursor = queryKeyValue("_string", key);

        int columnIndex = cursor.getColumnIndex("value");

        if (cursor.moveToFirst() && columnIndex >= 0)
        {
            // Returns null if null was stored, even when a default is given.
            result = cursor.getString(columnIndex);
        }

        cursor.close();

        return result;
    }

    /**
     * Get the textures setting
     *
     * @return The textures setting
     */
    public int getTextures()
    {
        return getInt("prefKeyTextures", 0);
    }

    /**
     * Get the theme setting
     *
     * @return The theme setting
     */
    public int getTheme()
    {
        // Same parsing as getImmersiveMode, with "0" as the fallback.
        String result = getString("pref_key_theme", "0");

        return Integer.parseInt(result != null ? result : "0");
    }

    /**
     * Get the vibration strength setting
     *
     * @return The vibration strength setting
     */
    public int getVibrationStrength()
    {
        return getInt("prefKeyVibrationStrength", 20);
    }

    @Override
    public void putBoolean(String key, boolean value)
    {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value ? 1 : 0);
        // The key is the primary key, so REPLACE overwrites an existing row, keeping one value per
        // key per table.
        db.insertWithOnConflict("key_value_number", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Set the button setting
     *
     * @param buttons The button setting
     */
    public void setButtons(int buttons)
    {
        putInt("prefKeyButtons", buttons);
    }

    /**
     * Set the background type
     *
     * @param type The background type
     */
    public void setBackgroundType(int type)
    {
        putInt("backgroundType", type);
    }

    /**
     * Set the background value
     *
     * @param value The background value
     */
    public void setBackgroundValue(int value)
    {
        putInt("backgroundValue", value);
    }

    /**
     * Set the custom color setting
     *
     * @param color The custom color setting
     */
    public void setCustomColor(int color)
    {
        putInt("savedCustomColor", color);
    }

    @Override
    public void putInt(String key, int value)
    {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        db.insertWithOnConflict("key_value_number", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void putString(String key, String value)
    {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // The string table is separate, so the same key can hold both a number and a string.
        db.insertWithOnConflict("key_value_string", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Query a key-value table
     *
     * @param type  The type of the value (number or string)
     * @param field The key to look up
     * @return A cursor to the requested data
     */
    public Cursor queryKeyValue(String type, String field)
    {
        String[] columns = {"value"};
        String[] whereArgs = {field};
        // type is concatenated into the table name, so it must be "_number" or "_string"; only the
        // key is bound as an argument.
        return db.query("key_value" + type, columns, "key = ?", whereArgs, null, null, null);
    }

    /**
     * Set the saved game background color setting
     *
     * @param color The saved game background color setting
     */
    public void setSavedGameBackgroundColor(int color)
    {
        putInt("savedGameBackgroundColor", color);
    }

    /**
     * Set the saved game color setting
     *
     * @param color The saved game color setting
     */
    public void setSavedGameColor(int color)
    {
        putInt("savedGameColor", color);
    }

    /**
     * Set the saved text color setting
     *
     * @param color The saved text color setting
     */
    public void setSavedTextColor(int color)
    {
        putInt("savedTextColor", color);
    }

    /**
     * Set the textures setting
     *
     * @param textures The textures setting
     */
    public void setTextures(int textures)
    {
        putInt("prefKeyTextures", textures);
    }

    /**
     * Set the vibration strength setting
     *
     * @param strength The vibration strength setting
     */
    public void setVibrationStrength(int strength)
    {
        putInt("prefKeyVibrationStrength", strength);
    }
}
