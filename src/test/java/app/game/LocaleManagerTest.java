/*
 * Checks how LocaleManager.wrapContext turns the stored language preference into the wrapped
 * context's first locale and the JVM default. The default locale is captured for each test
 * instance and restored after each test.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.core.AppContext;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest
{
    /**
     * Captured when the instance is created, before any test changes the default.
     */
    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreDefault()
    {
        Locale.setDefault(startLocale);
    }

    /**
     * Stores the language preference first, because wrapContext reads it when it builds the
     * configuration.
     */
    private static Locale wrappedLocale(String language)
    {
        AppContext.preferences.putString("pref_key_language", language);
        Context context = LocaleManager.wrapContext(RuntimeEnvironment.getApplication());
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void languageWithCountryGivesBothAndBecomesTheDefault()
    {
        // "de,AT" gives language and country and also becomes the default locale; "fr" gives a
        // language with no country.
        assertEquals(new Locale("de", "AT"), wrappedLocale("de,AT"));
        assertEquals(new Locale("de", "AT"), Locale.getDefault());
        assertEquals(new Locale("fr"), wrappedLocale("fr"));
    }

    @Test
    public void defaultUsesTheLocaleTheAppStartedWith()
    {
        // "default" selects the locale passed to setCurrentLocale and leaves Locale.getDefault as
        // it was.
        LocaleManager.setCurrentLocale(Locale.ITALY);
        assertEquals(Locale.ITALY, wrappedLocale("default"));
        assertEquals(startLocale, Locale.getDefault());
    }
}
