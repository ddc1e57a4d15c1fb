/*
 * Opens the app's SQLite key-value database, with one table for text values and one for integer
 * values. It also reads the stored language from the text table.
 */
package app.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public class KeyValueDbHelper extends SQLiteOpenHelper
{
    /**
     * Field initializers run after the super constructor, so building a helper opens the database
     * at once, and on first use creates it through onCreate.
     */
    private final SQLiteDatabase database = getWritableDatabase();

    public KeyValueDbHelper(Context context)
    {
        super(context, "key_value_db", null, 1);
    }

    public SQLiteDatabase getDatabase()
    {
        return database;
    }

    public String getStoredLanguage()
    {
        // The default locale's language is returned when no row exists. Because key is the primary
        // key, at most one row can match.
        String defaultLang = Locale.getDefault().getLanguage();

        String[] columns = new String[]{"value"};
        String[] whereArgs = new String[]{"pref_key_language"};
        Cursor cursor = database.query("key_value_string", columns, "key = ?", whereArgs, null, null, null);

        int columnIndex = cursor.getColumnIndex("value");

        if (cursor.moveToFirst() && columnIndex >= 0)
        {
            defaultLang = cursor.getString(columnIndex);
        }

        cursor.close();
        return defaultLang;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Making key the primary key in both tables lets writers replace a value by inserting with
        // a conflict-replace policy.
        db.execSQL(String.format("CREATE TABLE %s (%s TEXT PRIMARY KEY, %s TEXT)", "key_value_string", "key", "value"));
        db.execSQL(String.format("CREATE TABLE %s (%s TEXT PRIMARY KEY, %s INTEGER)", "key_value_number", "key", "value"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Do nothing.
    }
}
