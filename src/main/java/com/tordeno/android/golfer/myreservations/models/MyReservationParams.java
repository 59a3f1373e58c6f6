/*
 * Parses a "~"-separated feature query into what the reservation requests need: internal feature
 * names, a map of per-feature tag strings, and at most one external feature name, plus a page
 * fixed at "1". The repository reads these through the getters to build the internal and external
 * list requests. The four fields are written to and read from a Parcel in the same order.
 */
package com.tordeno.android.golfer.myreservations.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeno.android.golfer.myreservations.enums.MyReservationType;
import com.tordeno.android.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class MyReservationParams implements Parcelable {

    //region Class Variables

    private ArrayList<String> internalFeatures = new ArrayList<>();
    /**
     * Keys are feature names with "Tags" appended. Each value is the raw text between that
     * feature's parentheses.
     */
    private HashMap<String, String> internalFeaturesTagsMap = new HashMap<>();
    private String externalFeature = "";
    private String page = "1";

    //endregion

    //region Methods

    public MyReservationParams() {
    }

    /**
     * For example, "a(x,y)~b" gives internalFeatures [a, b] and tags {aTags=x,y}. If
     * Common.isStringValid rejects the input, the defaults stay.
     */
    public MyReservationParams(String queryparam) {
        if (!Common.isStringValid(queryparam)) {
            return;
        }

        String[] segments = queryparam.split("~");
        for (String feature : segments) {
            int bracketOpenIndex = feature.indexOf('(');
            int bracketCloseIndex = feature.indexOf(')');

            // A segment stays whole when it lacks either bracket, or when its first ')' is not at
            // least two characters after its first '('. So "a()" and "a)(" are kept as they are. A
            // whole segment that matches the dining reservation type, ignoring case, becomes the
            // external feature, and a later match replaces an earlier one.
            if (bracketOpenIndex == -1 || bracketCloseIndex == -1 || (bracketCloseIndex - bracketOpenIndex) <= 1) {
                if (feature.equalsIgnoreCase(MyReservationType.DINING_RESERVATION.stringValue())) {
                    externalFeature = feature;
                }
                else {
                    internalFeatures.add(feature);
                }
            }
            else {
                // Only the first '(' and the first ')' count; any text after the ')' is dropped.
                String featureName = feature.substring(0, bracketOpenIndex);
                internalFeatures.add(featureName);

                String tags = feature.substring(bracketOpenIndex + 1, bracketCloseIndex);
                internalFeaturesTagsMap.put(featureName + "Tags", tags);
            }
        }
    }

    public String getExternalFeature() {
        return externalFeature;
    }

    /**
     * Returns the field itself, so a caller's changes alter this object's map.
     */
    public HashMap<String, String> getInternalFeaturesTagsMap() {
        return internalFeaturesTagsMap;
    }

    public String getPage() {
        return page;
    }

    public String getInternalFeaturesString() {
        String internalFeaturesString = "";

        // An empty list gives "". Otherwise the names are joined by commas, so [a, b] gives "a,b".
        if (internalFeatures != null && internalFeatures.size() > 0) {
            internalFeaturesString = StringUtils.join(internalFeatures, ",");
        }

        return internalFeaturesString;
    }

    //endregion

    //region Parcelable Template

    protected MyReservationParams(Parcel in) {
        internalFeatures = in.readArrayList(null);
        internalFeaturesTagsMap = in.readHashMap(null);
        externalFeature = in.readString();
        page = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(internalFeatures);
        dest.writeMap(internalFeaturesTagsMap);
        dest.writeString(externalFeature);
        dest.writeString(page);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyReservationParams> CREATOR = new Creator<MyReservationParams>() {
        @Override
        public MyReservationParams createFromParcel(Parcel in) {
            return new MyReservationParams(in);
        }

        @Override
        public MyReservationParams[] newArray(int size) {
            return new MyReservationParams[size];
        }
    };

    //endregion
}
