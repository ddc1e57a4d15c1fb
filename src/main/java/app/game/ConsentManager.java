package app.game;

import a2.b_2;
import a2.c_2;
import a2.d_2;
import a2.e_2;
import a2.f_2;

import android.app.Activity;
import android.content.Context;

public class ConsentManager
{
    public interface ConsentCallback
    {
        void onConsentFormDismissed(e_2 error);
    }

    private static ConsentManager instance;
    private final c_2 consentInfo;

    private ConsentManager(Context context)
    {
        consentInfo = f_2.a(context);
    }

    /**
     * Not synchronized; the first caller's context is kept and later contexts are ignored.
     */
    public static ConsentManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    private static void showForm(Activity activity, ConsentCallback callback)
    {
        f_2.b(activity, callback::onConsentFormDismissed);
    }

    public boolean canRequestAds()
    {
        return consentInfo.c();
    }

    public void requestConsent(Activity activity, ConsentCallback callback)
    {
        d_2 request = new d_2.a_2().a();
        // Both lambdas end at onConsentFormDismissed: one goes through showForm, the other passes
        // its argument on directly.
        consentInfo.a(activity, request,
                () -> showForm(activity, callback),
                callback::onConsentFormDismissed);
    }

    public boolean isConsentRequired()
    {
        return consentInfo.b() == c_2.c_3.REQUIRED;
    }

    public void showPrivacyOptions(Activity activity, b_2.a_2 privacyOptionsListener)
    {
        f_2.c(activity, privacyOptionsListener);
    }
}
