// Stand-in for the ad-consent platform's entry point, which is not served; see the README.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Hands out the consent information and shows the forms, which dismiss at once without an error.
 */
public abstract class UserMessagingPlatform
{
    private static ConsentInformation information;

    public static synchronized ConsentInformation getConsentInformation(Context context)
    {
        if (information == null)
        {
            information = new ConsentInformation();
        }
        return information;
    }

    /**
     * Shows the consent form if consent is required.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener)
    {
        // Reports dismissal at once with no error and shows nothing. The real method shows a form
        // first when consent is required.
        listener.onConsentFormDismissed(null);
    }

    /**
     * Shows the privacy options form.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener)
    {
        listener.onConsentFormDismissed(null);
    }
}
