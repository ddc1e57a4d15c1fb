// Stand-in for the ad-consent platform's form error, which is not served; see the README.
package com.google.android.ump;

/**
 * An error of a consent form or update; none arises here.
 */
public class FormError
{
}
