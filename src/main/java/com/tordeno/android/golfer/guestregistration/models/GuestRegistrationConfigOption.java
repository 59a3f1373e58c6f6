/*
 * Parcelable Gson model of one option of an attribute type, holding its ids and display name, all
 * as strings.
 */
package com.tordeno.android.golfer.guestregistration.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestRegistrationConfigOption implements Parcelable {

    @SerializedName("attributeTypeOptionId")
    public String optionId = "";

    @SerializedName("attributeTypeOptionName")
    public String optionName = "";

    @SerializedName("attributeTypeId")
    public String optionTypeId = "";

    @SerializedName("attributeTypeAssnId")
    public String optionAssnId;

    /**
     * Reads the four strings in the same order writeToParcel writes them, so reordering either
     * side scrambles the fields.
     */
    protected GuestRegistrationConfigOption(Parcel in) {
        optionId = in.readString();
        optionName = in.readString();
        optionTypeId = in.readString();
        optionAssnId = in.readString();
    }

    public static final Creator<GuestRegistrationConfigOption> CREATOR = new Creator<GuestRegistrationConfigOption>() {
        @Override
        public GuestRegistrationConfigOption createFromParcel(Parcel in) {
            return new GuestRegistrationConfigOption(in);
        }

        @Override
        public GuestRegistrationConfigOption[] newArray(int size) {
            return new GuestRegistrationConfigOption[size];
        }
    };

    /**
     * Copies field by field. Strings are immutable, so the copy shares nothing that can change
     * under it.
     */
    public GuestRegistrationConfigOption(GuestRegistrationConfigOption copy) {
        optionId = copy.optionId;
        optionName = copy.optionName;
        optionTypeId = copy.optionTypeId;
        optionAssnId = copy.optionAssnId;
    }

    @Override
    public String toString() {
        // Returning the display name lets joins over options show names directly, as in the
        // comma-joined config name on a guest.
        return optionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(optionName);
        dest.writeString(optionTypeId);
        dest.writeString(optionAssnId);
    }
}
