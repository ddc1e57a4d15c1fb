/*
 * Immutable parcelable bundling a ConnectionStatus with enabled and visible flags, two int arrays
 * and a priority. It is written as fields 1 to 6 between a header begin and finish, and CREATOR
 * supplies the reading side.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionDetails extends parceling.ParcelableBase
{
    public static final Parcelable.Creator<SessionDetails> CREATOR = new SessionDetailsCreator();
    private final ConnectionStatus session;
    private final boolean enabled;
    private final boolean visible;
    private final int[] ids;
    private final int priority;
    private final int[] tags;


    public int getPriority()
    {
        return priority;
    }


    /**
     * The getters return the stored arrays themselves, so changing a returned array changes what
     * writeToParcel later writes.
     */
    public int[] getIds()
    {
        return ids;
    }


    public int[] getTags()
    {
        return tags;
    }


    public boolean isEnabled()
    {
        return enabled;
    }


    public boolean isVisible()
    {
        return visible;
    }


    public final ConnectionStatus getSession()
    {
        return session;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        int i = parceling.ParcelWriter.beginHeader(out);
        // The session is written first as field 1, with the same flags this parcel received.
        parceling.ParcelWriter.writeParcelable(out, 1, session, flags, false);
        parceling.ParcelWriter.writeBoolean(out, 2, isEnabled());
        parceling.ParcelWriter.writeBoolean(out, 3, isVisible());
        // The ids and tags arrays become fields 4 and 6, with the priority between them as field
        // 5. The field ids, not the call order, tag each value.
        parceling.ParcelWriter.writeIntArray(out, 4, getIds(), false);
        parceling.ParcelWriter.writeInt(out, 5, getPriority());
        parceling.ParcelWriter.writeIntArray(out, 6, getTags(), false);
        parceling.ParcelWriter.finishHeader(out, i);
    }


    public SessionDetails(ConnectionStatus status, boolean enabled, boolean visible, int[] ids, int priority,
            int[] tags)
    {
        // The constructor's status argument becomes the session field. Both arrays are stored by
        // reference, without copying.
        session = status;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        this.priority = priority;
        this.tags = tags;
    }
}
