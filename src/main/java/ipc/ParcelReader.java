/*
 * Static helper for decoding binder replies: an int flag is read first, and any nonzero flag means
 * the creator reads a value that follows.
 */
package ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what a binder reply holds.
 */
public abstract class ParcelReader
{
    /**
     * Reads a parcelable written after a presence flag: 0 for null, 1 for a value.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator)
    {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
