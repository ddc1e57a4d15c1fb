// Stand-in for the ad-consent platform's consent information, which is not served; see the README.
package a2;

import android.app.Activity;

/**
 * The consent state. With no consent server here an update succeeds at once: consent is not
 * required, and ads may be requested after it.
 */
public class c_2
{
    public enum c_3
    {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED,
        OBTAINED
    }

    public interface UpdateSuccessListener
    {
        void onUpdated();
    }

    public interface UpdateFailureListener
    {
        void onFailed(e_2 error);
    }

    private c_3 status = c_3.UNKNOWN;

    /**
     * Updates the consent information and reports success.
     */
    public void a(Activity activity, d_2 request, UpdateSuccessListener success, UpdateFailureListener failure)
    {
        status = c_3.NOT_REQUIRED;
        success.onUpdated();
    }

    /**
     * The consent status.
     */
    public c_3 b()
    {
        return status;
    }

    /**
     * Whether ads may be requested: once the status is known and consent is not outstanding.
     */
    public boolean c()
    {
        return status == c_3.NOT_REQUIRED || status == c_3.OBTAINED;
    }
}
