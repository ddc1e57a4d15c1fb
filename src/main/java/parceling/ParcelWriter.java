/*
 * Thin static facade over SafeParcelWriter. Every field goes into the parcel under a numeric tag.
 * A writer calls beginHeader, then writes the fields, then finishHeader with the position that
 * beginHeader returned, so the object's total length can be filled in afterwards.
 */
package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes a ParcelableBase's fields under numbered tags, between beginHeader and finishHeader; the
 * creators read them back with SafeParcelReader.
 */
public abstract class ParcelWriter
{
    /**
     * @return The position that finishHeader takes
     */
    public static int beginHeader(Parcel out)
    {
        // The position returned here must be kept and passed to finishHeader, which goes back and
        // writes the final size of the object there.
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void finishHeader(Parcel out, int headerPosition)
    {
        // Must run after the last field; without it the header's length stays unset and a reader
        // cannot find where the object ends.
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }

    public static void writeInt(Parcel out, int tag, int value)
    {
        SafeParcelWriter.writeInt(out, tag, value);
    }

    public static void writeBoolean(Parcel out, int tag, boolean value)
    {
        SafeParcelWriter.writeBoolean(out, tag, value);
    }

    /**
     * With writeNull set, a null value still leaves an entry under its tag; otherwise the tag is
     * left out entirely.
     */
    public static void writeList(Parcel out, int tag, List list, boolean writeNull)
    {
        SafeParcelWriter.writeList(out, tag, list, writeNull);
    }

    /**
     * The flags are passed on to the value's own writeToParcel.
     */
    public static void writeParcelable(Parcel out, int tag, Parcelable value, int flags, boolean writeNull)
    {
        SafeParcelWriter.writeParcelable(out, tag, value, flags, writeNull);
    }

    public static void writeIntArray(Parcel out, int tag, int[] values, boolean writeNull)
    {
        SafeParcelWriter.writeIntArray(out, tag, values, writeNull);
    }
}
