// Stand-in for the ad-consent platform's consent information, which is not served; see the README.
package com.google.android.ump;

import android.app.Activity;

/**
 * The consent state. With no consent server here an update succeeds at once: consent is not
 * required, and ads may be requested after it.
 */
public class ConsentInformation
{
    public enum ConsentStatus
    {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED,
        OBTAINED
    }

    public interface OnConsentInfoUpdateSuccessListener
    {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener
    {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private ConsentStatus status = ConsentStatus.UNKNOWN;

    /**
     * Updates the consent information and reports success.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters request, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure)
    {
        // Ignores the activity, parameters and failure listener, succeeding at once with
        // NOT_REQUIRED. The real platform asks its server asynchronously and may report failure.
        status = ConsentStatus.NOT_REQUIRED;
        success.onConsentInfoUpdateSuccess();
    }

    /**
     * The consent status.
     */
    public ConsentStatus getConsentStatus()
    {
        return status;
    }

    /**
     * Whether ads may be requested: once the status is known and consent is not outstanding.
     */
    public boolean canRequestAds()
    {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }
}
