/*
 * Client side of AccountAccessor: getAccount sends transaction 2 through the wrapped binder and
 * reads an Account back from the reply.
 */
package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy extends ipc.RemoteProxy
        implements AccountAccessor
{

    AccountAccessorProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }


    @Override
    public final Account getAccount()
            throws RemoteException
    {
        Parcel parcel = transact(2, obtainParcel());
        Account account = ipc.ParcelReader.readParcelable(parcel, Account.CREATOR);
        // The reply is recycled only after readParcelable has built the Account, so the returned
        // object no longer depends on it.
        parcel.recycle();
        return account;
    }

}
