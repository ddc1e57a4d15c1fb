/*
 * Binder interface for answers to a service request. An answer is a status code alone, or a code
 * with a service binder plus either an extras Bundle or ConnectionDetails.
 */
package app.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceCallbacks extends IInterface
{
    void notifyConnected(int statusCode, IBinder binder, Bundle extras);

    void notifyStatus(int statusCode, Bundle extras);

    void notifyConnectedWithDetails(int statusCode, IBinder binder, ConnectionDetails details);
}
