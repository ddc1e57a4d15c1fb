package de.cytatra.brickgames2;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.board.Board;
import app.game.ConsentManager;
import app.game.EdgeInsetsApplier;
import app.game.FrameLoop;
import app.game.LocaleManager;

/**
 * The launcher activity: the board with its frame loop.
 */
public class MainActivity extends AppCompatActivity
{
    private FrameLoop loop;

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(LocaleManager.wrapContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeInsetsApplier.configureWindowEdges(this);
        setContentView(R.layout.activity_main);
        EdgeInsetsApplier.applySetToEdges(findViewById(R.id.edgeLeft), findViewById(R.id.edgeRight),
                findViewById(R.id.edgeTop));
        ConsentManager.getInstance(this).requestConsent(this, error -> { });

        TextView stage = findViewById(R.id.stage);
        loop = new FrameLoop(() ->
        {
            findViewById(R.id.board).invalidate();
            stage.setText(getString(R.string.stage, Board.stage));
        });
        loop.start();
    }

    @Override
    protected void onDestroy()
    {
        loop.stop();
        super.onDestroy();
    }
}
