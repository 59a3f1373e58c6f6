/*
 * Carries the AQI block of the forecast and lets Android move it between components as a Parcel.
 * Gson fills the fields from JSON; the Parcel constructor and writeToParcel mirror each other
 * field for field, and the nested WeatherAQI does the same for its single value.
 */
package com.tordeno.android.golfer.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The current air quality of the forecast's location, as a US AQI value.
 */
public class WeatherAQIForecast implements Parcelable {

    @SerializedName("aqi")
    public WeatherAQI aqi;

    protected WeatherAQIForecast(Parcel in) {
        // The class loader is needed to rebuild the nested type; a null written by writeParcelable
        // comes back as null.
        aqi = in.readParcelable(WeatherAQI.class.getClassLoader());
    }

    public static final Creator<WeatherAQIForecast> CREATOR = new Creator<WeatherAQIForecast>() {
        @Override
        public WeatherAQIForecast createFromParcel(Parcel in) {
            return new WeatherAQIForecast(in);
        }

        @Override
        public WeatherAQIForecast[] newArray(int size) {
            return new WeatherAQIForecast[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null aqi is written as a null marker, so it survives the round trip.
        dest.writeParcelable(aqi, flags);
    }

    public static class WeatherAQI implements Parcelable {

        @SerializedName("value")
        public int value;

        protected WeatherAQI(Parcel in) {
            // Must read exactly the int that writeToParcel writes.
            value = in.readInt();
        }

        public static final Creator<WeatherAQI> CREATOR = new Creator<WeatherAQI>() {
            @Override
            public WeatherAQI createFromParcel(Parcel in) {
                return new WeatherAQI(in);
            }

            @Override
            public WeatherAQI[] newArray(int size) {
                return new WeatherAQI[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(value);
        }
    }
}
