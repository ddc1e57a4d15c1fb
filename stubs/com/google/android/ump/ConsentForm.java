// Stand-in for the ad-consent platform's consent form, which is not served; see the README.
package com.google.android.ump;

/**
 * A consent form: there is no consent server here, so a form dismisses as soon as it is shown.
 */
public interface ConsentForm
{
    /**
     * Told when a form has been dismissed, with the error or null.
     */
    interface OnConsentFormDismissedListener
    {
        void onConsentFormDismissed(FormError error);
    }
}
