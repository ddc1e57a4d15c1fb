/*
 * Tracks one bound service connection and passes its callbacks on to every registered client. The
 * supervisor calls addClient, bind and removeClient while holding its connections map. The service
 * callbacks take that same lock, so client changes from bindService and unbindService never
 * overlap the callbacks' loops over the set. A bind posts message 1, keyed by this record's key,
 * as a timeout, and a connect or disconnect callback removes it.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * The connection to one ConnectionKey's service, shared by its clients: state 3 while binding, 1
 * when connected, 2 when disconnected.
 */
final class ConnectionRecord implements ServiceConnection
{
    private final ConnectionSupervisor supervisor;
    final ConnectionKey key;
    private final Set<ServiceConnection> clients = new HashSet<>();
    /**
     * Starts at 2, so a new record reads as disconnected until bind runs.
     */
    private int state = 2;
    private boolean bound;
    private IBinder binder;
    private ComponentName componentName;

    ConnectionRecord(ConnectionSupervisor supervisor, ConnectionKey key)
    {
        this.supervisor = supervisor;
        this.key = key;
    }

    /**
     * Binds the service, and reports it as disconnected if its callback does not come in time.
     */
    void bind()
    {
        state = 3;
        // bindService returns false when no service matches the Intent or binding is not
        // permitted. bound then stays false and the record goes back to state 2.
        bound = supervisor.context.bindService(key.toIntent(), this, Context.BIND_AUTO_CREATE);
        if (bound)
        {
            // BIND_TIMEOUT_MILLIS is 300000, which allows five minutes for a callback to arrive.
            supervisor.handler.sendMessageDelayed(supervisor.handler.obtainMessage(1, key),
                    ConnectionSupervisor.BIND_TIMEOUT_MILLIS);
        }
        else
        {
            state = 2;
        }
    }

    void unbind(String tag)
    {
        supervisor.handler.removeMessages(1, key);
        supervisor.context.unbindService(this);
        bound = false;
        state = 2;
    }

    void addClient(ServiceConnection client)
    {
        clients.add(client);
        if (state == 1)
        {
            // A client that joins an already connected record gets the binder at once, because the
            // earlier onServiceConnected call has already passed. While binding is in progress,
            // the client waits for that call's loop instead.
            client.onServiceConnected(componentName, binder);
        }
    }

    void removeClient(ServiceConnection client)
    {
        clients.remove(client);
    }

    /**
     * Whether the record stays without clients, so that the delayed unbind may drop it.
     */
    boolean isActive()
    {
        return clients.isEmpty();
    }

    boolean needsUnbind()
    {
        return bound;
    }

    int getState()
    {
        return state;
    }

    ComponentName getComponentName()
    {
        return componentName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        synchronized (ConnectionSupervisor.getConnections(supervisor))
        {
            supervisor.handler.removeMessages(1, key);
            componentName = name;
            binder = service;
            state = 1;
            for (ServiceConnection client : clients)
            {
                client.onServiceConnected(name, service);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        synchronized (ConnectionSupervisor.getConnections(supervisor))
        {
            supervisor.handler.removeMessages(1, key);
            componentName = name;
            binder = null;
            state = 2;
            for (ServiceConnection client : clients)
            {
                client.onServiceDisconnected(name);
            }
        }
    }
}
