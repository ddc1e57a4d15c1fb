// Stand-in for the ad-consent platform's entry point, which is not served; see the README.
package a2;

import android.app.Activity;
import android.content.Context;

/**
 * Hands out the consent information and shows the forms, which dismiss at once without an error.
 */
public abstract class f_2
{
    private static c_2 information;

    public static synchronized c_2 a(Context context)
    {
        if (information == null)
        {
            information = new c_2();
        }
        return information;
    }

    /**
     * Shows the consent form if consent is required.
     */
    public static void b(Activity activity, b_2.a_2 listener)
    {
        listener.a(null);
    }

    /**
     * Shows the privacy options form.
     */
    public static void c(Activity activity, b_2.a_2 listener)
    {
        listener.a(null);
    }
}
