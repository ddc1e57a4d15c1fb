// Stand-in for the ad-consent platform's request parameters, which are not served; see the README.
package com.google.android.ump;

/**
 * The parameters of a consent information update; it has none here.
 */
public class ConsentRequestParameters
{
    public static class Builder
    {
        /**
         * Has no setters, unlike the real builder.
         */
        public ConsentRequestParameters build()
        {
            return new ConsentRequestParameters();
        }
    }
}
