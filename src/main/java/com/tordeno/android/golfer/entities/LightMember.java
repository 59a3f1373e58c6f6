/*
 * A member record filled from JSON by Gson through the serialized names, and passed between
 * Android components as a Parcel.
 */
package com.tordeno.android.golfer.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A club member as the member list shows and returns it.
 */
public class LightMember implements Parcelable {

    //region Class Variables

    @SerializedName("golfer_id")
    public int golferId;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("avatar_path")
    public String avatarPathUrl;

    //endregion

    //region Parcelable Template

    protected LightMember(Parcel in) {
        // The fields are read in the exact order writeToParcel writes them; changing one order
        // without the other makes every later field read wrong data.
        golferId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        avatarPathUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(golferId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(avatarPathUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public static final Creator<LightMember> CREATOR = new Creator<LightMember>() {
        @Override
        public LightMember createFromParcel(Parcel in) {
            return new LightMember(in);
        }

        @Override
        public LightMember[] newArray(int size) {
            return new LightMember[size];
        }
    };

    //endregion
}
