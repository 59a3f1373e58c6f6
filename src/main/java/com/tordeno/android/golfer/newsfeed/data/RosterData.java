/*
 * Gson fills the name from JSON. Parcelable lets a list of these travel in the "newsfeed_roster"
 * extra.
 */
package com.tordeno.android.golfer.newsfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One member signed up for a reservable event.
 */
public class RosterData implements Parcelable {
    @SerializedName("name")
    public String name;

    /**
     * Reads fields in the order writeToParcel writes them. Any added field must go in the same
     * position in both methods.
     */
    protected RosterData(Parcel in) {
        name = in.readString();
    }

    /**
     * The static CREATOR field is what the Parcelable mechanism uses to rebuild instances and
     * arrays.
     */
    public static final Creator<RosterData> CREATOR = new Creator<RosterData>() {
        @Override
        public RosterData createFromParcel(Parcel in) {
            return new RosterData(in);
        }

        @Override
        public RosterData[] newArray(int size) {
            return new RosterData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
