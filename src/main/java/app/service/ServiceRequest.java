/*
 * Parcelable request describing the service a client wants: versions, package, account, scopes,
 * extras, feature lists and session flags. The constructor replaces null arrays and a null bundle
 * with empty values. For clientVersion below 2, it turns the passed binder into an Account through
 * AccountResolver instead of keeping the binder. Writing is handed to ServiceRequestCreator.write.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class ServiceRequest extends parceling.ParcelableBase
{
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    /**
     * Zero-length arrays have no elements to change, so every request without scopes or features
     * shares these instances.
     */
    static final Scope[] EMPTY_SCOPES = new Scope[0];
    static final app.bytes.Feature[] EMPTY_FEATURES = new app.bytes.Feature[0];
    /**
     * The fields are package-private, so code in this package reads them directly. Several are not
     * final and can still change after construction.
     */
    final int clientVersion;
    final int minVersion;
    final int apiLevel;
    String packageName;
    Account account;
    IBinder serviceBinder;
    Scope scopes[];
    Bundle extras;
    app.bytes.Feature requiredFeatures[];
    app.bytes.Feature optionalFeatures[];
    final boolean allowedAnonymous;
    final int sessionId;
    boolean connected;
    private final String callingPackage;


    public final String getCallingPackage()
    {
        return callingPackage;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        ServiceRequestCreator.write(this, out, flags);
    }


    ServiceRequest(int clientVersion, int minVersion, int apiLevel, String packageName, IBinder serviceBinder,
            Scope[] scopes, Bundle extras, Account account, app.bytes.Feature[] requiredFeatures,
            app.bytes.Feature[] optionalFeatures, boolean allowedAnonymous, int sessionId,
            boolean connected, String callingPackage)
    {
        // After these defaults, scopes, extras and both feature arrays are never null as the
        // constructor leaves them.
        if (scopes == null)
            scopes = EMPTY_SCOPES;
        if (extras == null)
            extras = new Bundle();
        if (requiredFeatures == null)
            requiredFeatures = EMPTY_FEATURES;
        if (optionalFeatures == null)
            optionalFeatures = EMPTY_FEATURES;
        this.clientVersion = clientVersion;
        this.minVersion = minVersion;
        this.apiLevel = apiLevel;
        // A name equal to the constant is swapped for the literal instance but keeps the same
        // text; any other name, including null, is kept as given.
        this.packageName = "com.google.android.gms".equals(packageName) ? "com.google.android.gms" : packageName;
        // older clients pass an account accessor binder instead of the account itself
        if (clientVersion < 2)
        {
            // Here the account argument is ignored and serviceBinder stays null. For example,
            // clientVersion 1 with a null binder leaves account null even when an Account was
            // passed.
            this.account = serviceBinder != null
                    ? AccountResolver.resolveAccount(AccountAccessor.AccountAccessorStub.asInterface(serviceBinder))
                    : null;
        } else
        {
            // From version 2 on, both the binder and the account are kept as given, and nothing is
            // resolved.
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.allowedAnonymous = allowedAnonymous;
        this.sessionId = sessionId;
        this.connected = connected;
        this.callingPackage = callingPackage;
    }
}
