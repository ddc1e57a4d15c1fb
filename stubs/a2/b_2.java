// Stand-in for the ad-consent platform's consent form, which is not served; see the README.
package a2;

/**
 * A consent form: there is no consent server here, so a form dismisses as soon as it is shown.
 */
public interface b_2
{
    /**
     * Told when a form has been dismissed, with the error or null.
     */
    interface a_2
    {
        void a(e_2 error);
    }
}
