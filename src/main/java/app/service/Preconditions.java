/*
 * Holds static argument checks; checkNotNull returns its argument, so it can wrap an expression
 * inline.
 */
package app.service;

/**
 * Argument checks.
 */
public abstract class Preconditions
{
    public static <T> T checkNotNull(T value)
    {
        if (value == null)
        {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
