/*
 * Gson model of the guest-list response: the guests, the configurable attribute types and three
 * flags, each read from the JSON key named in its @SerializedName.
 */
package com.tordeno.android.golfer.guestregistration.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuestRegistration {

    @SerializedName("guests")
    public ArrayList<GuestRegistrationGuest> guests;

    @SerializedName("configs")
    public ArrayList<GuestRegistrationConfig> configs;

    @SerializedName("companyEnabled")
    public boolean companyEnabled;

    @SerializedName("permanentEnabled")
    public boolean permanentEnabled;

    @SerializedName("endDateEnabled")
    public boolean endDateEnabled;
}
