/*
 * Fills a RecyclerView with one cell per hour of a forecast. The constructor takes the hour list
 * and the forecast's time zone, which is set once on the hour format so every cell shows local
 * time at the forecast's location. onBindViewHolder then turns each hour's seconds, icon name and
 * temperature into text and an image through WeatherUtilities.
 */
package com.tordeno.android.golfer.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One cell an hour: the hour in the forecast's time zone, its icon and its temperature.
 */
public class WeatherHourlyAdapter extends RecyclerView.Adapter<WeatherHourlyAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<WeatherForecast.WeatherHourlyForecastData> mHours;
    /**
     * "h a" gives an hour and marker such as "3 PM", in the device's language.
     */
    private final SimpleDateFormat mHourFormat = new SimpleDateFormat("h a", Locale.getDefault());

    public WeatherHourlyAdapter(Context context, ArrayList<WeatherForecast.WeatherHourlyForecastData> hours, String timezone) {
        mContext = context;
        // The list is kept as given; after changing it the adapter must be notified to redraw.
        mHours = hours;
        // Set before any cell is bound, so all cells share the same zone.
        mHourFormat.setTimeZone(TimeZone.getTimeZone(timezone));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.weather_hourly_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WeatherForecast.WeatherHourlyForecastData hour = mHours.get(position);
        // Seconds times 1000 in long arithmetic, e.g. 1,600,000,000 seconds becomes
        // 1,600,000,000,000 ms.
        holder.time.setText(mHourFormat.format(new Date(hour.time * 1000L)));
        // A null icon gives resource 0, which leaves the cell with no image.
        holder.icon.setImageResource(hour.icon != null ? WeatherUtilities.getForecastIconID(mContext, hour.icon, false) : 0);
        holder.temperature.setText(WeatherUtilities.getRoundedDoubleString(mContext, hour.temperature));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so it tracks changes made to that list.
        return mHours.size();
    }

    /**
     * Looks up the three views once per inflated cell, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView icon;
        final TextView temperature;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.weather_hourly_item_time);
            icon = itemView.findViewById(R.id.weather_hourly_item_icon);
            temperature = itemView.findViewById(R.id.weather_hourly_item_temperature);
        }
    }
}
