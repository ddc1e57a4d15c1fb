/*
 * Carries a feature name and version across a Parcel. writeToParcel writes the name and then the
 * version, and CREATOR reads them back in that same order.
 */
package app.bytes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A feature that a service request requires or may use: a name and a version.
 */
public class Feature implements Parcelable
{
    /**
     * Android finds this public static CREATOR field by name to rebuild a Feature from a Parcel.
     */
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>()
    {
        @Override
        public Feature createFromParcel(Parcel in)
        {
            // The reads must follow writeToParcel's order; swapping them would misread the data.
            return new Feature(in.readString(), in.readLong());
        }

        @Override
        public Feature[] newArray(int size)
        {
            return new Feature[size];
        }
    };
    private final String name;
    private final long version;

    public Feature(String name, long version)
    {
        this.name = name;
        this.version = version;
    }

    public String getName()
    {
        return name;
    }

    public long getVersion()
    {
        return version;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(name);
        out.writeLong(version);
    }
}
