/*
 * Covers GuestRegistrationGuest's access text, its start date and its Parcelable round trip, under
 * US English and UTC so formatted dates come out the same on every machine. The access test turns
 * a guest that is permanent by default into one with a date range. The parcel test fills a guest,
 * replaces one config option by index, writes it to a Parcel and reads a copy back through
 * CREATOR.
 */
package com.tordeno.android.golfer.guestregistration;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.google.gson.Gson;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigOption;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuestRegistrationGuestTest {

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @Test
    public void accessIsPermanentOrTheDateRangeWithTheEndYear() {
        GuestRegistrationGuest guest = new GuestRegistrationGuest();
        // A new guest is permanent by default.
        assertEquals("Permanent", guest.getAccess());

        guest.setIsPermanent(false);
        guest.setDateRange(1766966400, 1767312000); // 2025-12-29 .. 2026-01-02, past Integer.MAX_VALUE / 1000
        // The end year is printed once, after the range; the start's own year shows in
        // getStartDate.
        assertEquals("Dec 29 - Jan 2, 2026", guest.getAccess());
        assertEquals("Dec 29, 2025", guest.getStartDate());
    }

    @Test
    public void parcelRoundTripKeepsTheGuestAndAnOptionUpdatedInPlace() {
        GuestRegistrationGuest guest = new GuestRegistrationGuest();
        guest.guestId = 7;
        guest.setFirstName("Ann");
        guest.setLastName("Lee");
        Gson gson = new Gson();
        // Gson leaves every field missing from the JSON at its default.
        guest.configOptions.add(gson.fromJson("{\"attributeTypeAssnId\":\"3\"}", GuestRegistrationConfigOption.class));
        GuestRegistrationConfigOption changed = gson.fromJson(
                "{\"attributeTypeOptionId\":\"9\",\"attributeTypeOptionName\":\"Golf\"}", GuestRegistrationConfigOption.class);
        // Index 0 exists, so the option there takes the new name while keeping its association id
        // 3, as the copy shows.
        guest.updateOptionAtIndex(0, changed);
        // Index 5 is past the single option, and the list still holds one option afterwards.
        guest.updateOptionAtIndex(5, changed);

        Parcel parcel = Parcel.obtain();
        guest.writeToParcel(parcel, 0);
        // Reading would start where writing ended unless the position is rewound to 0.
        parcel.setDataPosition(0);
        GuestRegistrationGuest copy = GuestRegistrationGuest.CREATOR.createFromParcel(parcel);

        assertEquals(7, copy.guestId);
        // The guest name is the first and last name joined by a space.
        assertEquals("Ann Lee", copy.getGuestName());
        assertEquals(1, copy.configOptions.size());
        assertEquals("3", copy.configOptions.get(0).optionAssnId);
        assertEquals("Golf", copy.getConfigName());
    }
}
