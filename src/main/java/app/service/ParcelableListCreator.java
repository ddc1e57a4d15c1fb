/*
 * Rebuilds a ParcelableList from a tagged parcel object. Tag 1 gives the id and tag 2 the item
 * list, and any other tag is skipped.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads a ParcelableList under the tags that its writeToParcel uses; a list that was null stays
 * null.
 */
public class ParcelableListCreator implements Parcelable.Creator<ParcelableList>
{
    @Override
    public ParcelableList createFromParcel(Parcel in)
    {
        int end = SafeParcelReader.validateObjectHeader(in);
        int id = 0;
        // Stays null unless tag 2 is present, so an absent list is distinct from an empty one.
        ArrayList items = null;
        while (in.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1:
                    id = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    items = new ArrayList();
                    // ListItem's class loader lets readList find the CREATOR for the items stored
                    // in the list.
                    SafeParcelReader.readList(in, header, items, ListItem.class.getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if reading did not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableList(id, items);
    }

    @Override
    public ParcelableList[] newArray(int size)
    {
        return new ParcelableList[size];
    }
}
