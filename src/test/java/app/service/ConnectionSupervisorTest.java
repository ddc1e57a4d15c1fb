/*
 * Checks ConnectionSupervisor timing against Robolectric's main looper clock. When the last client
 * unbinds, the actual unbind is delayed by UNBIND_DELAY_MILLIS and is cancelled if a client binds
 * again. A bind that the service never answers is reported to the client as a disconnect after
 * BIND_TIMEOUT_MILLIS.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSupervisorTest
{
    private final ConnectionKey key = new ConnectionKey(new ComponentName("app.other", "app.other.Service"));
    /**
     * Callbacks are recorded in order, so a test can require an exact sequence.
     */
    private final List<String> events = new ArrayList<>();
    private final ServiceConnection client = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            events.add("connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            events.add("disconnected " + name.flattenToString());
        }
    };

    /**
     * Moves the main looper clock forward and runs every task that falls due in that time.
     */
    private static void idleFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void lastClientLeavingUnbindsAfterTheDelayUnlessOneComesBack()
    {
        ConnectionSupervisor supervisor = new ConnectionSupervisor(RuntimeEnvironment.getApplication());
        // The connected callback arrives only after the looper runs.
        assertTrue(supervisor.bindService(key, client));
        idleFor(1);
        assertEquals(List.of("connected"), events);

        // Rebinding halfway through the delay cancels the pending unbind: after a full delay the
        // key is still held and no connection was unbound.
        supervisor.unbindService(key, client);
        idleFor(ConnectionSupervisor.UNBIND_DELAY_MILLIS / 2);
        supervisor.bindService(key, client);
        idleFor(ConnectionSupervisor.UNBIND_DELAY_MILLIS);
        assertTrue(ConnectionSupervisor.getConnections(supervisor).containsKey(key));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty());

        // With no client rebinding, the full delay removes the key and unbinds the connection
        // exactly once.
        supervisor.unbindService(key, client);
        idleFor(ConnectionSupervisor.UNBIND_DELAY_MILLIS);
        assertFalse(ConnectionSupervisor.getConnections(supervisor).containsKey(key));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void bindWithoutCallbackIsReportedDisconnectedAfterTheTimeout()
    {
        // A service that accepts the bind but never calls back.
        Context silent = new ContextWrapper(RuntimeEnvironment.getApplication())
        {
            @Override
            public boolean bindService(Intent service, ServiceConnection connection, int flags)
            {
                // Accepts the bind but never calls onServiceConnected, so only the supervisor's
                // timeout can answer the client.
                return true;
            }
        };
        ConnectionSupervisor supervisor = new ConnectionSupervisor(silent);
        supervisor.bindService(key, client);
        assertEquals(3, ConnectionSupervisor.getConnections(supervisor).get(key).getState());
        // One millisecond short of the timeout nothing has been reported; at the timeout the
        // client gets one disconnect carrying the flattened component name.
        idleFor(ConnectionSupervisor.BIND_TIMEOUT_MILLIS - 1);
        assertTrue(events.isEmpty());
        idleFor(1);
        assertEquals(List.of("disconnected app.other/app.other.Service"), events);
    }
}
