/*
 * Sets up process-wide state when the app starts: the static database helper and preferences, a
 * sound pool with three loaded sounds, and the instance that get() returns. Other classes read
 * these statics directly, so they are set only once onCreate has run. The static format helpers
 * turn HTML strings into styled text.
 */
package app.core;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import app.game.LocaleManager;
import app.prefs.KeyValueDbHelper;
import app.prefs.KeyValuePreferences;

import de.cytatra.brickgames2.R;

import java.util.Locale;

/**
 * The app class: opens the key-value database and preferences, keeps the frame counter and plays
 * the game's sounds.
 */
public class AppContext extends Application
{
    public static KeyValueDbHelper dbHelper;
    public static KeyValuePreferences preferences;
    /**
     * play reads this on every call, so clearing it silences every later sound.
     */
    public static boolean soundEnabled = true;
    /**
     * FrameLoop increments this once per frame.
     */
    public static int frameCounter;

    private static AppContext instance;

    public SoundPool soundPool;
    private int dropSound;
    private int clearSound;
    private int bonusSound;

    public static AppContext get()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        // "default" in the language setting means the locale the app was started with.
        LocaleManager.setCurrentLocale(Locale.getDefault());
        dbHelper = new KeyValueDbHelper(this);
        preferences = new KeyValuePreferences();
        // At most three sounds play at once, and the game usage attribute routes them as game
        // audio.
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        dropSound = soundPool.load(this, R.raw.drop, 1);
        clearSound = soundPool.load(this, R.raw.clear, 1);
        bonusSound = soundPool.load(this, R.raw.bonus, 1);
    }

    private void play(int sound)
    {
        if (soundEnabled)
        {
            // Full volume on both channels, priority 1, no looping (0) and normal rate (1).
            soundPool.play(sound, 1f, 1f, 1, 0, 1f);
        }
    }

    public void playDropSound()
    {
        play(dropSound);
    }

    public void playClearSound()
    {
        play(clearSound);
    }

    public void playBonusSound()
    {
        play(bonusSound);
    }

    /**
     * Turns a string's HTML into styled text.
     */
    public static CharSequence format(String html)
    {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Formats each line, ending every line but the last with a line break.
     */
    public static CharSequence[] formatLines(String[] lines)
    {
        CharSequence[] formatted = new CharSequence[lines.length];
        for (int i = 0; i < lines.length; i++)
        {
            // For ["a", "b"] this gives "a" followed by a line break, then "b"; an empty array
            // gives an empty result.
            formatted[i] = i < lines.length - 1 ? TextUtils.concat(format(lines[i]), "\n") : format(lines[i]);
        }
        return formatted;
    }
}
