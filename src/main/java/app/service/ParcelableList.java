/*
 * Parcelable carrying an int id and a raw list of items, written as fields 1 and 2. The list may
 * start out null and is created on the first addItem.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableList extends parceling.ParcelableBase
{
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelableListCreator();
    private final int id;
    private List items;


    public final int getId()
    {
        return id;
    }


    public final List getItems()
    {
        return items;
    }


    public final void addItem(ListItem item)
    {
        // A list passed as null stays null in getItems until the first item is added.
        if (items == null)
            items = new ArrayList();
        items.add(item);
    }


    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        int i = parceling.ParcelWriter.beginHeader(out);
        parceling.ParcelWriter.writeInt(out, 1, getId());
        parceling.ParcelWriter.writeList(out, 2, items, false);
        parceling.ParcelWriter.finishHeader(out, i);
    }


    public ParcelableList(int id, List items)
    {
        this.id = id;
        // The list is kept by reference, so addItem appends to the caller's own list whenever one
        // was passed in.
        this.items = items;
    }
}
