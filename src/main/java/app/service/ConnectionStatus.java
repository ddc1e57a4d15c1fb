/*
 * Immutable status record holding a code, ready and secure flags, and a version range. It is
 * written to a Parcel as numbered fields between a header begin and finish, and CREATOR supplies
 * the reading side.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionStatus extends parceling.ParcelableBase
{
    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new ConnectionStatusCreator();
    private final int code;
    private final boolean ready;
    private final boolean secure;
    private final int maxVersion;
    private final int minVersion;


    public int getMaxVersion()
    {
        return maxVersion;
    }


    public int getMinVersion()
    {
        return minVersion;
    }


    public boolean isReady()
    {
        return ready;
    }


    public boolean isSecure()
    {
        return secure;
    }


    public int getCode()
    {
        return code;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The value from beginHeader must be handed to finishHeader, and all field writes have to
        // sit between the two calls. The ids 1 to 5 tag each value, so changing an id changes the
        // format that readers of these parcels see.
        int i = parceling.ParcelWriter.beginHeader(out);
        parceling.ParcelWriter.writeInt(out, 1, getCode());
        parceling.ParcelWriter.writeBoolean(out, 2, isReady());
        parceling.ParcelWriter.writeBoolean(out, 3, isSecure());
        parceling.ParcelWriter.writeInt(out, 4, getMaxVersion());
        parceling.ParcelWriter.writeInt(out, 5, getMinVersion());
        parceling.ParcelWriter.finishHeader(out, i);
    }


    /**
     * Values are stored exactly as given; nothing checks that minVersion is at most maxVersion.
     */
    public ConnectionStatus(int code, boolean ready, boolean secure, int maxVersion, int minVersion)
    {
        this.code = code;
        this.ready = ready;
        this.secure = secure;
        this.maxVersion = maxVersion;
        this.minVersion = minVersion;
    }
}
