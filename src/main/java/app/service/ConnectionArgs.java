/*
 * A marker type with no instances, since its constructor is private.
 */
package app.service;

/**
 * Marks the ConnectionTimeoutHandler constructor that ConnectionSupervisor calls; it has no
 * content and is passed as null.
 */
final class ConnectionArgs
{
    private ConnectionArgs()
    {
    }
}
