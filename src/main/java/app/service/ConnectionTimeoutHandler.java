/*
 * Handler callback for delayed messages whose obj is a ConnectionKey into the supervisor's
 * connection map. Message 0 unbinds and drops an active record. Message 1 reports a record still
 * in state 3 as disconnected, because its service connection callback never came. Both cases lock
 * the map object, so they do not interleave with other code that synchronizes on it.
 */
package app.service;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ConnectionTimeoutHandler implements Handler.Callback
{
    final ConnectionSupervisor owner;


    @Override
    public final boolean handleMessage(Message msg)
    {
        // Returning false for unknown codes lets the Handler fall through to its own
        // handleMessage.
        switch (msg.what)
        {
        default:
            return false;

        case 0:
            synchronized (ConnectionSupervisor.getConnections(owner))
            {
                // msg.obj must be the ConnectionKey used as the map key; any other type throws
                // ClassCastException.
                ConnectionKey key = (ConnectionKey) msg.obj;
                ConnectionRecord record = ConnectionSupervisor.getConnections(owner).get(key);
                // Message 0 acts only on a record that exists and reports isActive(); otherwise
                // the map entry is left in place.
                if (record != null && record.isActive())
                {
                    if (record.needsUnbind())
                        record.unbind("GmsClientSupervisor");
                    // The entry is removed whether or not an unbind was needed.
                    ConnectionSupervisor.getConnections(owner).remove(key);
                }
            }
            break;

        case 1:
            // timed out waiting for the service connection callback
            synchronized (ConnectionSupervisor.getConnections(owner))
            {
                ConnectionKey key = (ConnectionKey) msg.obj;
                ConnectionRecord record = ConnectionSupervisor.getConnections(owner).get(key);
                // Only a record whose getState() is 3 is handled; in any other state the message
                // does nothing.
                if (record != null && record.getState() == 3)
                {
                    // The new Exception only adds a stack trace to the log entry, and that trace
                    // shows this handler's call path.
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());
                    ComponentName name = record.getComponentName();
                    ComponentName resolvedName;
                    // The name falls back from the record to the key, and then to the key's
                    // package with class "unknown". For example, no component names and package
                    // "p" give ComponentName("p", "unknown").
                    if (name == null)
                        name = key.getComponentName();
                    if (name == null)
                    {
                        String packageName = key.getPackageName();
                        Preconditions.checkNotNull(packageName);
                        resolvedName = new ComponentName(packageName, "unknown");
                    } else
                    {
                        resolvedName = name;
                    }
                    record.onServiceDisconnected(resolvedName);
                }
            }
            break;
        }
        // Handled codes return true even when no matching record was found, so the Handler does
        // not process them again.
        return true;
    }


    ConnectionTimeoutHandler(ConnectionSupervisor supervisor, ConnectionArgs args)
    {
        // Keeps the supervisor so that each message can reach its connection map and lock.
        owner = supervisor;
    }
}
