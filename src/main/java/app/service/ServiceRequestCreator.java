/*
 * Serializes a ServiceRequest into a tagged parcel object and reads it back. write puts each field
 * under a fixed tag from 1 to 14, between a header and its close. createFromParcel walks the tags
 * in any order and places each value into a local that starts at its default. It then passes all
 * fourteen values to the ServiceRequest constructor. Writer and reader must keep the same tag for
 * each field, or values land in the wrong place.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.bytes.Feature;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes a ServiceRequest field by field under tags 1 to 14, and reads it back under the same tags.
 */
public class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest>
{
    static void write(ServiceRequest request, Parcel out, int flags)
    {
        // The value returned here is passed to finishHeader after the last field, which closes the
        // object that the reader bounds with validateObjectHeader.
        int header = parceling.ParcelWriter.beginHeader(out);
        parceling.ParcelWriter.writeInt(out, 1, request.clientVersion);
        parceling.ParcelWriter.writeInt(out, 2, request.minVersion);
        parceling.ParcelWriter.writeInt(out, 3, request.apiLevel);
        // The false argument makes a null value write nothing, so the field is left out and the
        // reader keeps null for it.
        SafeParcelWriter.writeString(out, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(out, 5, request.serviceBinder, false);
        // Typed arrays are written with the caller's flags, which reach each element's
        // writeToParcel.
        SafeParcelWriter.writeTypedArray(out, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(out, 7, request.extras, false);
        parceling.ParcelWriter.writeParcelable(out, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(out, 9, request.requiredFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(out, 10, request.optionalFeatures, flags, false);
        parceling.ParcelWriter.writeBoolean(out, 11, request.allowedAnonymous);
        parceling.ParcelWriter.writeInt(out, 12, request.sessionId);
        parceling.ParcelWriter.writeBoolean(out, 13, request.connected);
        // Tag 14 takes getCallingPackage() instead of a field, and the reader passes it to the
        // constructor as the last argument.
        SafeParcelWriter.writeString(out, 14, request.getCallingPackage(), false);
        parceling.ParcelWriter.finishHeader(out, header);
    }

    @Override
    public ServiceRequest createFromParcel(Parcel in)
    {
        int end = SafeParcelReader.validateObjectHeader(in);
        // A tag missing from the parcel leaves its local at 0, false or null.
        int clientVersion = 0;
        int minVersion = 0;
        int apiLevel = 0;
        String packageName = null;
        IBinder serviceBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] requiredFeatures = null;
        Feature[] optionalFeatures = null;
        boolean allowedAnonymous = false;
        int sessionId = 0;
        boolean connected = false;
        String callingPackage = null;
        while (in.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    clientVersion = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    minVersion = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    apiLevel = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.readIBinder(in, header);
                    break;
                case 6:
                    // Scope.CREATOR and Feature.CREATOR rebuild each element of the typed arrays.
                    scopes = SafeParcelReader.createTypedArray(in, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(in, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                    break;
                case 9:
                    requiredFeatures = SafeParcelReader.createTypedArray(in, header, Feature.CREATOR);
                    break;
                case 10:
                    optionalFeatures = SafeParcelReader.createTypedArray(in, header, Feature.CREATOR);
                    break;
                case 11:
                    allowedAnonymous = SafeParcelReader.readBoolean(in, header);
                    break;
                case 12:
                    sessionId = SafeParcelReader.readInt(in, header);
                    break;
                case 13:
                    connected = SafeParcelReader.readBoolean(in, header);
                    break;
                case 14:
                    callingPackage = SafeParcelReader.createString(in, header);
                    break;
                default:
                    // Unknown tags are skipped by their recorded size, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if the read position is not exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, end);
        // The argument order must match the ServiceRequest constructor's parameters. Many of them
        // share a type, so a swap would still compile.
        return new ServiceRequest(clientVersion, minVersion, apiLevel, packageName, serviceBinder, scopes, extras,
                account, requiredFeatures, optionalFeatures, allowedAnonymous, sessionId, connected, callingPackage);
    }

    @Override
    public ServiceRequest[] newArray(int size)
    {
        return new ServiceRequest[size];
    }
}
