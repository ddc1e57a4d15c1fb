package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that returns an Account.
 */
public interface AccountAccessor extends IInterface
{
    abstract class AccountAccessorStub extends ipc.RemoteStub
            implements AccountAccessor
    {

        /**
         * Returns null for a null binder, the local object when it lives in this process, and
         * otherwise a proxy.
         */
        public static AccountAccessor asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (iface instanceof AccountAccessor)
            {
                return (AccountAccessor) iface;
            }
            return new AccountAccessorProxy(binder);
        }


        protected AccountAccessorStub()
        {
            super(null);
        }
    }


    Account getAccount()
            throws RemoteException;
}
