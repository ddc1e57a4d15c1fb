// Stand-in for the ad-consent platform's request parameters, which are not served; see the README.
package a2;

/**
 * The parameters of a consent information update; it has none here.
 */
public class d_2
{
    public static class a_2
    {
        public d_2 a()
        {
            return new d_2();
        }
    }
}
