/*
 * Hosts SettingsFragment in the window's content area, under the locale chosen through
 * LocaleManager.
 */
package de.cytatra.brickgames2.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.game.EdgeInsetsApplier;
import app.game.LocaleManager;

/**
 * The settings screen, hosting SettingsFragment.
 */
public class Settings extends AppCompatActivity
{
    @Override
    protected void attachBaseContext(Context base)
    {
        // Applying the locale here, before onCreate, gives the fragment its strings in that
        // locale.
        super.attachBaseContext(LocaleManager.wrapContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeInsetsApplier.configureWindowEdges(this);
        // After recreation the fragment manager restores the fragment by itself, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    /**
     * Shows the title of the settings screen.
     */
    public void setScreenTitle(String title)
    {
        setTitle(title);
    }
}
