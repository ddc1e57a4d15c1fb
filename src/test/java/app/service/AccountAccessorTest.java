/*
 * Checks AccountAccessor across a real Binder boundary. A stub returns a fixed account, and a
 * separate Binder forwards every transaction to that stub, acting as another process. The tests
 * cover the in-process shortcut, the proxy path, resolution through ServiceRequest and a failing
 * remote call.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountAccessorTest
{
    private static final Account ACCOUNT = new Account("player@example.com", "com.google");

    /**
     * Local implementation whose getAccount answers every call, in process or through the
     * forwarding binder.
     */
    private final AccountAccessor.AccountAccessorStub accessor = new AccountAccessor.AccountAccessorStub()
    {
        @Override
        public Account getAccount()
        {
            return ACCOUNT;
        }
    };

    /**
     * A binder of another process: it has no local interface and hands each call to the accessor.
     */
    private final IBinder remote = new Binder()
    {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Forwarding through transact runs the stub's onTransact, so the parcel round trip is
            // exercised as it would be between processes.
            return accessor.transact(code, data, reply, flags);
        }
    };

    @Test
    public void inProcessTheLocalAccessorIsUsed()
    {
        // asInterface on the stub itself finds the local interface and returns the same object
        // without wrapping.
        assertSame(accessor, AccountAccessor.AccountAccessorStub.asInterface(accessor));
    }

    @Test
    public void throughABinderTheProxyGetsTheAccount() throws RemoteException
    {
        // The forwarding binder has no local interface, so asInterface wraps it in an
        // AccountAccessorProxy.
        AccountAccessor proxy = AccountAccessor.AccountAccessorStub.asInterface(remote);
        assertTrue(proxy instanceof AccountAccessorProxy);
        assertEquals(ACCOUNT, proxy.getAccount());
    }

    @Test
    public void oldClientsRequestResolvesTheAccountThroughTheAccessor()
    {
        // With the accessor binder as the fifth argument, the account is fetched through it; with
        // no binder, an account in the eighth argument is not used and the result is null.
        assertEquals(ACCOUNT, new ServiceRequest(1, 0, 0, "app", remote, null, null, null, null, null, false, 0, false,
                null).account);
        assertNull(new ServiceRequest(1, 0, 0, "app", null, null, null, ACCOUNT, null, null, false, 0, false,
                null).account);
    }

    @Test
    public void aFailingCallResolvesToNull()
    {
        IBinder dead = new Binder()
        {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
            {
                throw new RemoteException("gone");
            }
        };
        // The binder throws RemoteException on every call, and resolveAccount turns that failure
        // into null instead of propagating it.
        assertNull(AccountResolver.resolveAccount(AccountAccessor.AccountAccessorStub.asInterface(dead)));
    }
}
