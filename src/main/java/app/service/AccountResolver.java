/*
 * Fetches an Account from an accessor across a binder call. The calling identity is cleared for
 * the duration of the call and restored afterwards.
 */
package app.service;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

/**
 * Asks an account accessor for its Account.
 */
public abstract class AccountResolver
{
    /**
     * Calls the accessor with the caller's identity cleared.
     *
     * @return The account, or null when the call fails
     */
    public static Account resolveAccount(AccountAccessor accessor)
    {
        // The token must go back to restoreCallingIdentity, which the finally block does on every
        // exit, including a return or a thrown exception.
        long identity = Binder.clearCallingIdentity();
        try
        {
            return accessor.getAccount();
        }
        catch (RemoteException e)
        {
            // Only RemoteException is turned into null; any other exception reaches the caller
            // after the identity is restored.
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        }
        finally
        {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
