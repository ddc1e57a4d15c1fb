/*
 * Writes an empty parcel object: a header opened and closed at once, with no fields between.
 */
package app.service;

import android.os.Parcel;

/**
 * Details of a connection that ServiceCallbacks hands on; it carries no fields.
 */
public class ConnectionDetails extends parceling.ParcelableBase
{
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        parceling.ParcelWriter.finishHeader(out, parceling.ParcelWriter.beginHeader(out));
    }
}
