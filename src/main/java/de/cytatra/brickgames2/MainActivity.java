/*
 * Shows the animated board and its stage number. The about, changelog and licenses screens open
 * over it as back-stack fragments, and the settings open as a separate activity. A FrameLoop
 * started in onCreate calls back each frame to redraw the board and refresh the stage text, and it
 * is stopped in onDestroy.
 */
package de.cytatra.brickgames2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.about.AboutFragment;
import app.about.ChangelogFragment;
import app.about.LicensesFragment;

import app.board.Board;
import app.board.BoardView;
import app.game.ConsentManager;
import app.game.EdgeInsetsApplier;
import app.game.FrameLoop;
import app.game.LocaleManager;

import de.cytatra.brickgames2.ui.settings.Settings;

/**
 * The launcher activity: the board with its frame loop, and buttons that show the other screens.
 */
public class MainActivity extends AppCompatActivity
{
    private FrameLoop loop;
    private BoardView board;

    @Override
    protected void attachBaseContext(Context base)
    {
        // Wrapping the context here, before onCreate, makes the chosen locale apply to every
        // string and resource the activity loads.
        super.attachBaseContext(LocaleManager.wrapContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeInsetsApplier.configureWindowEdges(this);
        setContentView(R.layout.activity_main);
        // These views exist only after setContentView, so the insets are applied after it.
        EdgeInsetsApplier.applySetToEdges(findViewById(R.id.edgeLeft), findViewById(R.id.edgeRight),
                findViewById(R.id.edgeTop));
        // The error callback does nothing, so a consent failure does not stop the activity.
        ConsentManager.getInstance(this).requestConsent(this, error -> { });

        TextView stage = findViewById(R.id.stage);
        board = findViewById(R.id.board);
        loop = new FrameLoop(() ->
        {
            board.invalidate();
            stage.setText(getString(R.string.stage, Board.stage));
        });
        loop.start();

        findViewById(R.id.buttonAbout).setOnClickListener(view -> showScreen(new AboutFragment()));
        findViewById(R.id.buttonChangelog).setOnClickListener(view -> showScreen(new ChangelogFragment()));
        findViewById(R.id.buttonLicenses).setOnClickListener(view -> showScreen(new LicensesFragment()));
        findViewById(R.id.buttonSettings).setOnClickListener(view -> startActivity(new Intent(this, Settings.class)));
        // The board shows again when Back has taken the last screen away.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> findViewById(R.id.game).setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
    }

    private void showScreen(Fragment screen)
    {
        // The screen is added over the container and recorded on the back stack; the back stack
        // listener then hides the game view, since nothing here hides it directly.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, screen).addToBackStack(null).commit();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The colours may have changed in the settings.
        board.loadColors();
    }

    @Override
    protected void onDestroy()
    {
        // The Handler would keep posting this loop, whose callback refers to this activity's
        // views, so the loop is removed before the activity goes away.
        loop.stop();
        super.onDestroy();
    }
}
