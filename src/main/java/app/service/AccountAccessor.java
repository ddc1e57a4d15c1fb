/*
 * Binder interface for fetching an Account across a process boundary under one fixed descriptor.
 * On the receiving side, the nested stub answers transaction 2 by calling getAccount. asInterface
 * gives callers either the local implementation or an AccountAccessorProxy that sends that same
 * transaction.
 */
package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface
{
    abstract class AccountAccessorStub extends ipc.RemoteStub
            implements AccountAccessor
    {

        /**
         * Returns null for a null binder. If the binder is a local object registered under this
         * descriptor, that object is used directly and no parceling takes place. Any other binder
         * is wrapped in a proxy.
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
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }


        /**
         * Answers transaction 2 with getAccount's Account after a presence flag.
         */
        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply)
                throws RemoteException
        {
            // Any other transaction code returns false and is left unhandled here.
            if (code != 2)
            {
                return false;
            }
            Account account = getAccount();
            reply.writeNoException();
            // The reply holds the no-exception header, then 1 followed by the Account's fields, or
            // a single 0 when the account is null.
            reply.writeInt(account == null ? 0 : 1);
            if (account != null)
            {
                // PARCELABLE_WRITE_RETURN_VALUE marks the object as a method return value being
                // written.
                account.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }
            return true;
        }
    }


    Account getAccount()
            throws RemoteException;
}
