/*
 * Gson fills the fields from JSON through the serialized names, and the Parcelable part lets an
 * Experience travel inside an Intent or Bundle. The Parcel constructor reads the seven fields in
 * exactly the order writeToParcel writes them, so the two methods must change together.
 */
package com.tordeno.android.golfer.experiencepicker.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One club (organization) the member can switch the app to. The settings are JSON object text,
 * one for the test environment and one for production.
 */
public class Experience implements Parcelable {

    //region Class Variables

    @SerializedName("organization_id")
    public int organizationId;

    @SerializedName("organization_code")
    public String organizationCode;

    @SerializedName("organization_name")
    public String organizationName;

    @SerializedName("organization_phone")
    public String organizationPhone;

    @SerializedName("organization_address")
    public String organizationAddress;

    @SerializedName("test_settings")
    public String testSettings;

    @SerializedName("prod_settings")
    public String prodSettings;

    //endregion

    //region Parcelable Template

    protected Experience(Parcel in) {
        // organizationId comes first as an int; a new field has to go at the same position here
        // and in writeToParcel, or every read after it shifts.
        organizationId = in.readInt();
        organizationCode = in.readString();
        organizationName = in.readString();
        organizationPhone = in.readString();
        organizationAddress = in.readString();
        testSettings = in.readString();
        prodSettings = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(organizationId);
        dest.writeString(organizationCode);
        dest.writeString(organizationName);
        dest.writeString(organizationPhone);
        dest.writeString(organizationAddress);
        dest.writeString(testSettings);
        dest.writeString(prodSettings);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Experience> CREATOR = new Creator<Experience>() {
        @Override
        public Experience createFromParcel(Parcel in) {
            // Unmarshals through the protected constructor, which outside this class can only be
            // reached from subclasses and this package.
            return new Experience(in);
        }

        @Override
        public Experience[] newArray(int size) {
            // Returns an array of nulls that the Parcel code then fills.
            return new Experience[size];
        }
    };

    //endregion
}
