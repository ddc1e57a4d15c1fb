/*
 * Keeps one ConnectionRecord per ConnectionKey in a map and coordinates the records through a
 * main-thread Handler. Message 0 with a record's key is posted when the record's last client
 * leaves, and a record posts message 1 when it starts binding. Both messages go to a
 * ConnectionTimeoutHandler built with this supervisor. The map also serves as the lock for all
 * record changes and callbacks.
 */
package app.service;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Shares one service connection per ConnectionKey among its clients. A connection whose last client
 * has left is unbound after a delay, unless a client comes back.
 */
public class ConnectionSupervisor
{
    static final long UNBIND_DELAY_MILLIS = 5000;
    static final long BIND_TIMEOUT_MILLIS = 300000;

    private final HashMap<ConnectionKey, ConnectionRecord> connections = new HashMap<>();
    final Context context;
    final Handler handler;

    public ConnectionSupervisor(Context context)
    {
        this.context = context;
        handler = new Handler(Looper.getMainLooper(), new ConnectionTimeoutHandler(this, null));
    }

    static HashMap<ConnectionKey, ConnectionRecord> getConnections(ConnectionSupervisor supervisor)
    {
        return supervisor.connections;
    }

    /**
     * Adds a client to the key's connection, binding the service if it is not bound.
     *
     * @return Whether the service is bound
     */
    public boolean bindService(ConnectionKey key, ServiceConnection client)
    {
        synchronized (connections)
        {
            ConnectionRecord record = connections.get(key);
            if (record == null)
            {
                record = new ConnectionRecord(this, key);
                connections.put(key, record);
            }
            // Cancels a pending delayed unbind, so a returning client keeps the existing
            // connection. It passes record.key rather than key, because Handler matches the
            // message object by identity and the caller's key may be an equal but separate
            // instance.
            handler.removeMessages(0, record.key);
            record.addClient(client);
            if (!record.needsUnbind())
            {
                record.bind();
            }
            // Reports the result of the bind just made, or true when the record was already bound.
            return record.needsUnbind();
        }
    }

    /**
     * Removes a client; when it was the last, the connection is dropped after a delay.
     */
    public void unbindService(ConnectionKey key, ServiceConnection client)
    {
        synchronized (connections)
        {
            ConnectionRecord record = connections.get(key);
            if (record == null)
            {
                return;
            }
            record.removeClient(client);
            if (record.isActive())
            {
                handler.sendMessageDelayed(handler.obtainMessage(0, record.key), UNBIND_DELAY_MILLIS);
            }
        }
    }
}
