/*
 * Declares only the callback through which a tapped guest row passes its guest on. The class
 * itself holds no state and has no methods.
 */
package com.tordeno.android.golfer.guestregistration.adapters;

import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;

/**
 * Holds the click listener of the guest row (guest_registration_guest_item).
 */
public class GuestRegistrationGuestsAdapter {

    public interface GuestRegistrationGuestsAdapterListener {
        void onGuestClicked(GuestRegistrationGuest guest);
    }
}
