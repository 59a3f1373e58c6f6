/*
 * Holds one reservation entry as parsed by Gson from the reservations list, with its display
 * texts, start time and action names, and lets it be passed between Android components as a
 * Parcelable. Callers get enums from the raw strings through getType and getAction, which look
 * them up on each call rather than storing the result. The parcel form carries only part of the
 * fields, and the constructor must read back in the same order that writeToParcel writes.
 */
package com.tordeno.android.golfer.myreservations.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.enums.MyReservationType;

import java.util.ArrayList;

public class MyReservation implements Parcelable {

    //region Class Variables

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("secondary_id")
    public String secondaryId;

    /**
     * Start time as a long from "starts_at", stored as received with no unit conversion here.
     */
    @SerializedName("starts_at")
    public long startsAt;

    /**
     * The JSON keys top_text, middle_text and bottom_text map to firstText, secondText and
     * thirdText in that order.
     */
    @SerializedName("top_text")
    public String firstText;

    @SerializedName("middle_text")
    public String secondText;

    @SerializedName("bottom_text")
    public String thirdText;

    /**
     * Action names in order; getAction reads them by position.
     */
    @SerializedName("actions")
    public ArrayList<String> actions;

    @SerializedName("additional_info")
    public String additionalInfo;

    /**
     * Texts for a cancel prompt (a title, a detail and two button titles), parsed from the nested
     * cancel_view_config object.
     */
    @SerializedName("cancel_view_config")
    public CancelViewConfig cancelViewConfig;

    //endregion

    //region Methods

    public MyReservationType getType() {
        return MyReservationType.valueFromString(type);
    }

    public MyReservationAction getAction(int position) {
        // A missing list or an out-of-range position gives UNKNOWN instead of throwing. With two
        // actions, positions -1 and 2 both give UNKNOWN, while 1 looks up the second name.
        if (actions == null || actions.size() == 0 || position < 0 || position >= actions.size()) {
            return MyReservationAction.UNKNOWN;
        }

        return MyReservationAction.valueFromString(actions.get(position));
    }

    //endregion

    //region Parcelable Template

    protected MyReservation(Parcel in) {
        // Reads exactly in writeToParcel's order: five strings, the long, then the list.
        // Reordering either side shifts every later field.
        type = in.readString();
        id = in.readString();
        firstText = in.readString();
        secondText = in.readString();
        thirdText = in.readString();
        startsAt = in.readLong();
        actions = in.readArrayList(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeString(thirdText);
        dest.writeLong(startsAt);
        dest.writeList(actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyReservation> CREATOR = new Creator<MyReservation>() {
        @Override
        public MyReservation createFromParcel(Parcel in) {
            return new MyReservation(in);
        }

        @Override
        public MyReservation[] newArray(int size) {
            return new MyReservation[size];
        }
    };

    //endregion

    //region Inner Class

    public static class CancelViewConfig implements Parcelable {

        @SerializedName("title")
        public String  title;

        @SerializedName("detail")
        public String detail;

        @SerializedName("left_button_title")
        public String leftButtonTitle;

        @SerializedName("right_button_title")
        public String rightButtonTitle;

        /**
         * Same pairing as the outer class: four strings read in the order writeToParcel writes
         * them.
         */
        protected CancelViewConfig(Parcel in) {
            title = in.readString();
            detail = in.readString();
            leftButtonTitle = in.readString();
            rightButtonTitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(detail);
            dest.writeString(leftButtonTitle);
            dest.writeString(rightButtonTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CancelViewConfig> CREATOR = new Creator<CancelViewConfig>() {
            @Override
            public CancelViewConfig createFromParcel(Parcel in) {
                return new CancelViewConfig(in);
            }

            @Override
            public CancelViewConfig[] newArray(int size) {
                return new CancelViewConfig[size];
            }
        };
    }

    //endregion
}
