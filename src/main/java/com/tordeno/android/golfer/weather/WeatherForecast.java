/*
 * Models the forecast JSON through Gson and makes every part Parcelable, so a whole forecast can
 * be handed to another screen. Each nested class has a Parcel constructor and a writeToParcel that
 * read and write the same fields of the same types in the same order; the outer class writes its
 * parts as nested Parcelables, and the hourly and daily lists as typed lists. Adding or reordering
 * a field means changing both halves of that class together, or every later value is read from the
 * wrong place. WeatherHourlyAdapter and WeatherUtilities turn the stored values into text and
 * icons.
 */
package com.tordeno.android.golfer.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A location's forecast: the current conditions, the coming hours and the coming days. Times are
 * Unix seconds; the units of the numbers follow flags.units ("us", "si", "ca" or "uk2").
 */
public class WeatherForecast implements Parcelable {

    /**
     * Passed to WeatherHourlyAdapter, where it sets the time zone the hours are shown in.
     */
    @SerializedName("timezone")
    public String timezone;

    /**
     * Its units say how the numbers in currently, hourly and daily are to be read.
     */
    @SerializedName("flags")
    public WeatherFlags flags;

    @SerializedName("currently")
    public WeatherCurrentForecast currently;

    @SerializedName("hourly")
    public WeatherHourlyForecast hourly;

    @SerializedName("daily")
    public WeatherDailyForecast daily;

    /**
     * Read order must match writeToParcel exactly.
     */
    protected WeatherForecast(Parcel in) {
        timezone = in.readString();
        // Each part may be null; writeParcelable writes a null marker and readParcelable returns
        // null for it.
        flags = in.readParcelable(WeatherFlags.class.getClassLoader());
        currently = in.readParcelable(WeatherCurrentForecast.class.getClassLoader());
        hourly = in.readParcelable(WeatherHourlyForecast.class.getClassLoader());
        daily = in.readParcelable(WeatherDailyForecast.class.getClassLoader());
    }

    public static final Creator<WeatherForecast> CREATOR = new Creator<WeatherForecast>() {
        @Override
        public WeatherForecast createFromParcel(Parcel in) {
            return new WeatherForecast(in);
        }

        @Override
        public WeatherForecast[] newArray(int size) {
            return new WeatherForecast[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timezone);
        // this.flags is the WeatherFlags field, while the bare flags is the int parameter that is
        // passed on to each nested write.
        dest.writeParcelable(this.flags, flags);
        dest.writeParcelable(currently, flags);
        dest.writeParcelable(hourly, flags);
        dest.writeParcelable(daily, flags);
    }

    /**
     * Holds only the units name, which the rest of the forecast's numbers follow.
     */
    public static class WeatherFlags implements Parcelable {

        @SerializedName("units")
        public String units;

        protected WeatherFlags(Parcel in) {
            // The one string written by writeToParcel.
            units = in.readString();
        }

        public static final Creator<WeatherFlags> CREATOR = new Creator<WeatherFlags>() {
            @Override
            public WeatherFlags createFromParcel(Parcel in) {
                return new WeatherFlags(in);
            }

            @Override
            public WeatherFlags[] newArray(int size) {
                return new WeatherFlags[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(units);
        }
    }

    /**
     * The conditions at the time of the forecast; icon is a name such as "partly-cloudy-day" that
     * WeatherUtilities maps to a drawable.
     */
    public static class WeatherCurrentForecast implements Parcelable {

        @SerializedName("icon")
        public String icon;

        @SerializedName("summary")
        public String summary;

        @SerializedName("temperature")
        public double temperature;

        /**
         * Whole units of distance in the forecast's unit system; JSON with a fraction here fails
         * to convert to int.
         */
        @SerializedName("nearestStormDistance")
        public int nearestStormDistance;

        /**
         * Reads string, string, double, int, the order writeToParcel uses.
         */
        protected WeatherCurrentForecast(Parcel in) {
            icon = in.readString();
            summary = in.readString();
            temperature = in.readDouble();
            nearestStormDistance = in.readInt();
        }

        public static final Creator<WeatherCurrentForecast> CREATOR = new Creator<WeatherCurrentForecast>() {
            @Override
            public WeatherCurrentForecast createFromParcel(Parcel in) {
                return new WeatherCurrentForecast(in);
            }

            @Override
            public WeatherCurrentForecast[] newArray(int size) {
                return new WeatherCurrentForecast[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(summary);
            dest.writeDouble(temperature);
            dest.writeInt(nearestStormDistance);
        }
    }

    /**
     * A summary for the coming hours and one entry per hour.
     */
    public static class WeatherHourlyForecast implements Parcelable {

        @SerializedName("summary")
        public String summary;

        @SerializedName("data")
        public ArrayList<WeatherHourlyForecastData> data;

        protected WeatherHourlyForecast(Parcel in) {
            summary = in.readString();
            // Reads the count written by writeTypedList and rebuilds each entry through its
            // CREATOR; a list written as null comes back null.
            data = in.createTypedArrayList(WeatherHourlyForecastData.CREATOR);
        }

        public static final Creator<WeatherHourlyForecast> CREATOR = new Creator<WeatherHourlyForecast>() {
            @Override
            public WeatherHourlyForecast createFromParcel(Parcel in) {
                return new WeatherHourlyForecast(in);
            }

            @Override
            public WeatherHourlyForecast[] newArray(int size) {
                return new WeatherHourlyForecast[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(summary);
            // Writes the count and then each entry, the layout createTypedArrayList reads back.
            dest.writeTypedList(data);
        }
    }

    /**
     * One hour, with the fields WeatherHourlyAdapter shows in a cell.
     */
    public static class WeatherHourlyForecastData implements Parcelable {

        /**
         * Unix seconds; the adapter multiplies by 1000 before making a Date.
         */
        @SerializedName("time")
        public long time;

        @SerializedName("icon")
        public String icon;

        @SerializedName("temperature")
        public double temperature;

        /**
         * Reads long, string, double, the order writeToParcel uses.
         */
        protected WeatherHourlyForecastData(Parcel in) {
            time = in.readLong();
            icon = in.readString();
            temperature = in.readDouble();
        }

        public static final Creator<WeatherHourlyForecastData> CREATOR = new Creator<WeatherHourlyForecastData>() {
            @Override
            public WeatherHourlyForecastData createFromParcel(Parcel in) {
                return new WeatherHourlyForecastData(in);
            }

            @Override
            public WeatherHourlyForecastData[] newArray(int size) {
                return new WeatherHourlyForecastData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(time);
            dest.writeString(icon);
            dest.writeDouble(temperature);
        }
    }

    /**
     * One entry per coming day, the first for the current day as the server sends it.
     */
    public static class WeatherDailyForecast implements Parcelable {

        @SerializedName("data")
        public ArrayList<WeatherDailyForecastData> data;

        protected WeatherDailyForecast(Parcel in) {
            // Null when the list was written as null; otherwise one entry per day in the order
            // written.
            data = in.createTypedArrayList(WeatherDailyForecastData.CREATOR);
        }

        public static final Creator<WeatherDailyForecast> CREATOR = new Creator<WeatherDailyForecast>() {
            @Override
            public WeatherDailyForecast createFromParcel(Parcel in) {
                return new WeatherDailyForecast(in);
            }

            @Override
            public WeatherDailyForecast[] newArray(int size) {
                return new WeatherDailyForecast[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(data);
        }
    }

    /**
     * One day. precipIntensity is per hour, precipProbability a fraction, windBearing degrees from
     * north.
     */
    public static class WeatherDailyForecastData implements Parcelable {

        /**
         * Unix seconds for the day, like sunriseTime and sunsetTime.
         */
        @SerializedName("time")
        public long time;

        @SerializedName("icon")
        public String icon;

        @SerializedName("summary")
        public String summary;

        /**
         * Low and high follow the units in flags, like every temperature here.
         */
        @SerializedName("temperatureLow")
        public double temperatureLow;

        @SerializedName("temperatureHigh")
        public double temperatureHigh;

        /**
         * Between 0 and 1, so 0.3 means a 30 percent chance.
         */
        @SerializedName("precipProbability")
        public double precipProbability;

        @SerializedName("precipIntensity")
        public double precipIntensity;

        /**
         * Turned into a compass point by WeatherUtilities.getWindDirection.
         */
        @SerializedName("windBearing")
        public int windBearing;

        @SerializedName("windSpeed")
        public double windSpeed;

        @SerializedName("visibility")
        public double visibility;

        /**
         * Whole index value, parcelled as an int.
         */
        @SerializedName("uvIndex")
        public int uvIndex;

        @SerializedName("sunriseTime")
        public long sunriseTime;

        @SerializedName("sunsetTime")
        public long sunsetTime;

        /**
         * Reads thirteen values in the order writeToParcel writes them; any change must be made in
         * both places.
         */
        protected WeatherDailyForecastData(Parcel in) {
            time = in.readLong();
            icon = in.readString();
            summary = in.readString();
            temperatureLow = in.readDouble();
            temperatureHigh = in.readDouble();
            precipProbability = in.readDouble();
            precipIntensity = in.readDouble();
            windBearing = in.readInt();
            windSpeed = in.readDouble();
            visibility = in.readDouble();
            uvIndex = in.readInt();
            sunriseTime = in.readLong();
            sunsetTime = in.readLong();
        }

        public static final Creator<WeatherDailyForecastData> CREATOR = new Creator<WeatherDailyForecastData>() {
            @Override
            public WeatherDailyForecastData createFromParcel(Parcel in) {
                return new WeatherDailyForecastData(in);
            }

            @Override
            public WeatherDailyForecastData[] newArray(int size) {
                return new WeatherDailyForecastData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The read side must follow this exact order: long, string, string, four doubles, int, two
         * doubles, int, two longs.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(time);
            dest.writeString(icon);
            dest.writeString(summary);
            dest.writeDouble(temperatureLow);
            dest.writeDouble(temperatureHigh);
            dest.writeDouble(precipProbability);
            dest.writeDouble(precipIntensity);
            dest.writeInt(windBearing);
            dest.writeDouble(windSpeed);
            dest.writeDouble(visibility);
            dest.writeInt(uvIndex);
            dest.writeLong(sunriseTime);
            dest.writeLong(sunsetTime);
        }
    }
}
