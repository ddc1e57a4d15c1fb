/*
 * Robolectric tests of the about, changelog and licences screens. Each one clicks a button on the
 * main activity and runs the main looper until the screen replaces the board in the fragment
 * container. The tests check the displayed text, the clickable links, the website intent and the
 * return to the board after back navigation.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.cytatra.brickgames2.MainActivity;
import de.cytatra.brickgames2.R;

import java.text.DateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest
{
    /**
     * Built in an instance field, so every test method starts with its own fully set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks the button and then idles the main looper, so the fragment transaction is committed
     * before the container is searched.
     */
    private View open(int button)
    {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragmentContainer);
    }

    /**
     * Links count as usable only when the text holds URL spans, the view uses LinkMovementMethod
     * so that taps reach them, and the link colour is the accent colour.
     */
    private static void assertClickableLinks(TextView view)
    {
        assertTrue(((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class).length > 0);
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(view.getContext().getColor(R.color.colorAccent), view.getLinkTextColors().getDefaultColor());
    }

    @Test
    public void aboutShowsVersionDateLinksAndOpensTheWebsite()
    {
        View screen = open(R.id.buttonAbout);
        // While a screen is open, the board view is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.game).getVisibility());
        assertEquals("3.1", ((TextView) screen.findViewById(R.id.aboutVersion)).getText().toString());
        // The expected date comes from the default DateFormat, so the check holds in whatever
        // locale the tests run.
        assertEquals(DateFormat.getDateInstance().format(1735591815095L),
                ((TextView) screen.findViewById(R.id.aboutBuildDate)).getText().toString());
        assertClickableLinks(screen.findViewById(R.id.aboutDevelopedLabel));

        screen.findViewById(R.id.aboutWebsite).performClick();
        // Robolectric records the started intent instead of launching anything, so it can be
        // inspected here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.domain)), intent.getData());

        // Back removes the screen; the looper has to idle again before the board's visibility
        // changes back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game).getVisibility());
    }

    @Test
    public void changelogShowsEighteenCardsNewestFirstOneLinePerEntry()
    {
        ViewGroup list = open(R.id.buttonChangelog).findViewById(R.id.changelogsList);
        // Eighteen cards, newest first: index 0 is 3.1 and index 17 is 1.0.
        assertEquals(18, list.getChildCount());
        assertEquals("3.1", ((TextView) list.getChildAt(0).findViewById(R.id.itemChangelogHeader)).getText().toString());
        assertEquals("1.0", ((TextView) list.getChildAt(17).findViewById(R.id.itemChangelogHeader)).getText().toString());
        // Index 11 is version 2.0, changelog_7_*.
        assertEquals(activity.getString(R.string.changelog_7_1) + "\n" + activity.getString(R.string.changelog_7_2) + "\n"
                        + activity.getString(R.string.changelog_7_3),
                ((TextView) list.getChildAt(11).findViewById(R.id.itemChangelogText)).getText().toString());
    }

    /**
     * Both text blocks of the licences screen must carry working links.
     */
    @Test
    public void licencesHaveClickableLinks()
    {
        View screen = open(R.id.buttonLicenses);
        assertClickableLinks(screen.findViewById(R.id.licensesLibraries));
        assertClickableLinks(screen.findViewById(R.id.licensesFooter));
    }
}
