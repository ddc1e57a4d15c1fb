/*
 * Rebuilds a SessionDetails from a tagged parcel object. It reads a nested ConnectionStatus, two
 * flags, two int arrays and a priority by tag id in any order, and skips tags it does not know.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a SessionDetails under the tags that its writeToParcel uses.
 */
public class SessionDetailsCreator implements Parcelable.Creator<SessionDetails>
{
    @Override
    public SessionDetails createFromParcel(Parcel in)
    {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Each local keeps its default of null, false or 0 when its tag is absent.
        ConnectionStatus session = null;
        boolean enabled = false;
        boolean visible = false;
        int[] ids = null;
        int priority = 0;
        int[] tags = null;
        while (in.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    // The nested status is a whole object of its own, read through
                    // ConnectionStatus.CREATOR within this field's size.
                    session = SafeParcelReader.createParcelable(in, header, ConnectionStatus.CREATOR);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    // ids and tags stay null, not empty, when their tags are absent.
                    ids = SafeParcelReader.createIntArray(in, header);
                    break;
                case 5:
                    priority = SafeParcelReader.readInt(in, header);
                    break;
                case 6:
                    tags = SafeParcelReader.createIntArray(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if reading stopped short of the object's end or went past it.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SessionDetails(session, enabled, visible, ids, priority, tags);
    }

    @Override
    public SessionDetails[] newArray(int size)
    {
        return new SessionDetails[size];
    }
}
