/*
 * Round-trips the service's Parcelable types through an Android Parcel under Robolectric and
 * checks that every field survives. roundTrip writes a value, rewinds the same parcel, reads a
 * copy back with the type's CREATOR and asserts that reading used up exactly the bytes written.
 * Each test then compares the copy with the input field by field, including nested parcelables,
 * arrays, a Bundle, an Account and null values.
 */
package app.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.bytes.Feature;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest
{
    /**
     * Writer and creator share one parcel, so they must agree on field order and count. A creator
     * that reads too little or too much fails the size check instead of passing with shifted
     * fields.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator)
    {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position at the end; without it the
        // creator would start reading past the data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Position equals size only if every byte written was read. For example, a skipped
        // trailing int leaves the position four bytes short.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    /**
     * The five getters are packed into lists so one assert reports every mismatching field at once
     * without relying on ConnectionStatus having an equals method.
     */
    private static void assertStatusEquals(ConnectionStatus expected, ConnectionStatus actual)
    {
        assertEquals(Arrays.asList(expected.getCode(), expected.isReady(), expected.isSecure(), expected.getMaxVersion(),
                expected.getMinVersion()), Arrays.asList(actual.getCode(), actual.isReady(), actual.isSecure(),
                actual.getMaxVersion(), actual.getMinVersion()));
    }

    @Test
    public void statusAndSessionDetailsRoundTrip()
    {
        ConnectionStatus status = new ConnectionStatus(7, true, false, 12, 3);
        assertStatusEquals(status, roundTrip(status, ConnectionStatus.CREATOR));

        // SessionDetails carries a nested ConnectionStatus, so this also checks a parcelable
        // written inside another. The two booleans differ (false, true), so a swapped pair would
        // be caught.
        SessionDetails details = roundTrip(new SessionDetails(status, false, true, new int[]{1, 2}, 9, new int[]{4}),
                SessionDetails.CREATOR);
        assertStatusEquals(status, details.getSession());
        assertEquals(false, details.isEnabled());
        assertEquals(true, details.isVisible());
        assertArrayEquals(new int[]{1, 2}, details.getIds());
        assertEquals(9, details.getPriority());
        assertArrayEquals(new int[]{4}, details.getTags());
    }

    @Test
    public void listRoundTripsWithItemsAndAsNull()
    {
        // The list starts with null items, so addItem must work from that state. The copy must
        // then keep the id, the count of 2 and the order, with "second" at index 1.
        ParcelableList list = new ParcelableList(5, null);
        list.addItem(new ListItem("first"));
        list.addItem(new ListItem("second"));
        ParcelableList copy = roundTrip(list, ParcelableList.CREATOR);
        assertEquals(5, copy.getId());
        assertEquals("second", ((ListItem) copy.getItems().get(1)).getName());
        assertEquals(2, copy.getItems().size());

        // A list that never got items must come back with null items, not an empty list.
        assertNull(roundTrip(new ParcelableList(6, null), ParcelableList.CREATOR).getItems());
    }

    @Test
    public void serviceRequestRoundTrips()
    {
        Bundle extras = new Bundle();
        extras.putString("extra", "value");
        // Every field gets a distinct non-default value so that a value read into the wrong field
        // shows up. serviceBinder is null to check that a null binder survives.
        ServiceRequest request = new ServiceRequest(6, 4, 33, "app.package", null,
                new Scope[]{new Scope("profile")}, extras, new Account("player", "app.account"),
                new Feature[]{new Feature("required", 2)}, new Feature[]{new Feature("optional", 1)}, true, 8,
                true, "caller");
        ServiceRequest copy = roundTrip(request, ServiceRequest.CREATOR);
        // Expected values line up one by one with the list below. 2L is needed because
        // getVersion's value is boxed as a Long, and Integer 2 would not equal it. account is
        // compared by equals with the original.
        assertEquals(Arrays.asList(6, 4, 33, "app.package", null, "profile", "value", request.account, "required", 2L,
                        "optional", true, 8, true, "caller"),
                Arrays.asList(copy.clientVersion, copy.minVersion, copy.apiLevel, copy.packageName, copy.serviceBinder,
                        copy.scopes[0].getScopeUri(), copy.extras.getString("extra"), copy.account,
                        copy.requiredFeatures[0].getName(), copy.requiredFeatures[0].getVersion(),
                        copy.optionalFeatures[0].getName(), copy.allowedAnonymous, copy.sessionId, copy.connected,
                        copy.getCallingPackage()));
    }
}
