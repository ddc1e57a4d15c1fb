/*
 * Checks that ConsentManager answers a consent request and a privacy options request through the
 * callback at once, and that afterwards ads may be requested and no consent is required.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest
{
    @Test
    public void requestAnswersThroughTheCallbackAndUpdatesTheState()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentManager consent = ConsentManager.getInstance(activity);
        List<Object> answers = new ArrayList<>();

        // The answer is counted right after the call returns, so the callback must run
        // synchronously.
        consent.requestConsent(activity, answers::add);
        assertEquals(1, answers.size());
        assertTrue(consent.canRequestAds());
        assertFalse(consent.isConsentRequired());

        // The privacy options call also answers exactly once through its callback.
        consent.showPrivacyOptions(activity, answers::add);
        assertEquals(2, answers.size());
    }
}
