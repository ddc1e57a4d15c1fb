/*
 * Binder interface with one call: request a service described by a ServiceRequest, passing
 * ServiceCallbacks for the answer.
 */
package app.service;

import android.os.IInterface;

public interface ServiceBroker extends IInterface
{
    void getService(ServiceCallbacks callbacks, ServiceRequest request);
}
