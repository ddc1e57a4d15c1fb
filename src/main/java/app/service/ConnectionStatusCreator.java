/*
 * Rebuilds a ConnectionStatus from a tagged parcel object. It reads fields by tag id in whatever
 * order they appear, skips unknown tags, and builds the object once it reaches the object's end.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ConnectionStatus under the tags that its writeToParcel uses.
 */
public class ConnectionStatusCreator implements Parcelable.Creator<ConnectionStatus>
{
    @Override
    public ConnectionStatus createFromParcel(Parcel in)
    {
        int end = SafeParcelReader.validateObjectHeader(in);
        // A tag missing from the parcel leaves its default: 0 for the ints and false for the
        // booleans.
        int code = 0;
        boolean ready = false;
        boolean secure = false;
        int maxVersion = 0;
        int minVersion = 0;
        while (in.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    code = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    ready = SafeParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    secure = SafeParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    maxVersion = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    minVersion = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Confirms that reading stopped exactly at the end validateObjectHeader returned; a size
        // mismatch throws instead of returning a half-read object.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConnectionStatus(code, ready, secure, maxVersion, minVersion);
    }

    @Override
    public ConnectionStatus[] newArray(int size)
    {
        return new ConnectionStatus[size];
    }
}
