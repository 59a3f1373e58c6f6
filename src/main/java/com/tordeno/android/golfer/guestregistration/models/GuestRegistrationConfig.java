/*
 * Parcelable model of one configurable attribute type, holding its display name and its list of
 * options to choose from, as read by Gson.
 */
package com.tordeno.android.golfer.guestregistration.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuestRegistrationConfig implements Parcelable {

    @SerializedName("attributeTypeName")
    public String name;

    @SerializedName("options")
    public ArrayList<GuestRegistrationConfigOption> options;

    /**
     * Reads back only name, matching writeToParcel, so the two must change together. An instance
     * rebuilt from a Parcel has options left null.
     */
    protected GuestRegistrationConfig(Parcel in) {
        name = in.readString();
    }

    public static final Creator<GuestRegistrationConfig> CREATOR = new Creator<GuestRegistrationConfig>() {
        @Override
        public GuestRegistrationConfig createFromParcel(Parcel in) {
            return new GuestRegistrationConfig(in);
        }

        @Override
        public GuestRegistrationConfig[] newArray(int size) {
            return new GuestRegistrationConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
