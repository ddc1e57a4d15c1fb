/*
 * Applies the language stored in the key-value database to a context. wrapContext and
 * applySavedLocale read the value through KeyValueDbHelper. The value is parsed into a Locale, or
 * replaced by the locale given to setCurrentLocale when it reads "default". The locale is then
 * written into the context's resource configuration. From API 24 a new configuration context is
 * returned; older versions return the same context.
 */
package app.game;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.prefs.KeyValueDbHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class LocaleManager
{
    public static Context wrapContext(Context context)
    {
        return applySavedLocale(context);
    }

    /**
     * Used only for the "default" value, and it stays null until setCurrentLocale runs.
     */
    private static Locale currentLocale;

    /**
     * Load the saved language from the database
     *
     * @param context The context to use
     * @return The saved language or the language of the current default locale
     */
    public static String loadSavedLanguage(Context context)
    {
        // Try-with-resources closes the helper and its database right after the single read.
        try (KeyValueDbHelper dbHelper = new KeyValueDbHelper(context))
        {
            return dbHelper.getStoredLanguage();
        }
    }

    /**
     * Set the current locale
     *
     * @param locale The locale to set
     */
    public static void setCurrentLocale(Locale locale)
    {
        currentLocale = locale;
    }

    /**
     * Apply the saved locale to the context
     *
     * @param context The context to use
     * @return The updated context
     */
    public static Context applySavedLocale(Context context)
    {
        String lang = loadSavedLanguage(context);

        if (Build.VERSION.SDK_INT >= 24)
        {
            return applyLocaleApi24(context, lang);
        }
        else
        {
            return applyLocaleLegacy(context, lang);
        }
    }

    private static Context applyLocaleApi24(Context context, String lang)
    {
        Locale locale;
        // A value is a language or "language,country": "pt,BR" gives Locale("pt","BR") and "de"
        // gives Locale("de"). A value with three parts uses only the first.
        List<String> langSplit = Arrays.asList(lang.split(","));

        if (lang.equals("default"))
        {
            locale = currentLocale;
        }
        else
        {
            if (langSplit.size() == 2)
            {
                locale = new Locale(langSplit.get(0), langSplit.get(1));
            }
            else
            {
                locale = new Locale(langSplit.get(0));
            }
            // Only an explicit language changes the JVM default, which getStoredLanguage also uses
            // as its fallback when nothing is stored.
            Locale.setDefault(locale);
        }

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Resources resources = context.getResources();
        // Updating the shared Resources changes lookups through the original context as well as
        // through the returned one.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    private static Context applyLocaleLegacy(Context context, String lang)
    {
        Locale locale;
        List<String> langSplit = Arrays.asList(lang.split(","));

        if (lang.equals("default"))
        {
            locale = currentLocale;
        }
        else
        {
            if (langSplit.size() == 2)
            {
                locale = new Locale(langSplit.get(0), langSplit.get(1));
            }
            else
            {
                locale = new Locale(langSplit.get(0));
            }
            Locale.setDefault(locale);
        }

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Before API 24 the locale goes into the shared configuration in place, and the same
        // context is returned.
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}
