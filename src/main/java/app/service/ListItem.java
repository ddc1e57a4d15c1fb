/*
 * Carries a single name string across a Parcel; writeToParcel writes it and CREATOR reads it back.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a ParcelableList: a name.
 */
public class ListItem implements Parcelable
{
    /**
     * readList finds this field by name through the ListItem class loader that
     * ParcelableListCreator passes in.
     */
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>()
    {
        @Override
        public ListItem createFromParcel(Parcel in)
        {
            return new ListItem(in.readString());
        }

        @Override
        public ListItem[] newArray(int size)
        {
            return new ListItem[size];
        }
    };
    private final String name;

    public ListItem(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // A null name is written as well and reads back as null.
        out.writeString(name);
    }
}
