/*
 * Wraps the UMP consent information in one shared instance. requestConsent refreshes the consent
 * status, then loads and shows the consent form if one is required. The caller's callback receives
 * the form's dismissal or the update error. canRequestAds and isConsentRequired read the refreshed
 * status, and showPrivacyOptions opens the privacy options form.
 */
package app.game;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager
{
    public interface ConsentCallback
    {
        void onConsentFormDismissed(FormError error);
    }

    private static ConsentManager instance;
    private final ConsentInformation consentInfo;

    private ConsentManager(Context context)
    {
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context)
    {
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null)
        {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    private static void showForm(Activity activity, ConsentCallback callback)
    {
        // The library decides whether a form is needed, then reports the outcome through the same
        // callback.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback::onConsentFormDismissed);
    }

    public boolean canRequestAds()
    {
        return consentInfo.canRequestAds();
    }

    public void requestConsent(Activity activity, ConsentCallback callback)
    {
        ConsentRequestParameters request = new ConsentRequestParameters.Builder().build();
        // Success moves on to the form step, while an update failure goes straight to the
        // callback, so the caller hears back on either path.
        consentInfo.requestConsentInfoUpdate(activity, request,
                () -> showForm(activity, callback),
                callback::onConsentFormDismissed);
    }

    public boolean isConsentRequired()
    {
        return consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
    }

    public void showPrivacyOptions(Activity activity, ConsentForm.OnConsentFormDismissedListener privacyOptionsListener)
    {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, privacyOptionsListener);
    }
}
