// Stand-in for the ad-consent platform's form error, which is not served; see the README.
package a2;

/**
 * An error of a consent form or update; none arises here.
 */
public class e_2
{
}
