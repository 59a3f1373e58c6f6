/*
 * Static helpers that fill Android views for the guest screens from a guest's fields: titles,
 * names, date ranges, labels, status colors and icons, and a preview image. Timestamps arrive as
 * int epoch seconds. They are widened to long milliseconds and read as Date or Calendar values in
 * the device's default time zone and locale. The status helpers sort a non-permanent guest into
 * expired, upcoming or current by comparing now with startsAt and endsAt.
 */
package com.tordeno.android.golfer.guestregistration.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.CommonBindingAdapter;
import com.tordeno.android.widget.ToolbarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GuestRegistrationBindingAdapter {

    public static void addEditToolbarTitle(ToolbarView toolbar, int guestId) {

        // A guestId of 0 gives the add title, and any other value gives the edit title.
        if (guestId == 0) {
            toolbar.setToolbarTitle("Add Guest");
        }
        else {
            toolbar.setToolbarTitle("Edit Guest");
        }
    }

    public static void guestName(TextView textView, String guestName) {

        // When the name fails the validity check, the view keeps whatever text it already had.
        if (Common.isStringValid(guestName)) {
            textView.setText(guestName);
        }
    }

    public static void guestAccessRange(TextView textView, int startsAt, int endsAt, boolean isPermanent) {

        boolean isSameDay = getIsSameDay(startsAt, endsAt);

        // Permanent takes priority over the dates. A same-day range shows one full date. Any other
        // range shows a short start and a full end joined by a dash, in the shape "MMM d - MMM d,
        // yyyy".
        if(isPermanent) {
            textView.setText("Permanent");
        }
        else if(isSameDay) {
            String text = formatDate("MMM d, yyyy", startsAt);
            textView.setText(text);
        }
        else {
            String startDate = formatDate("MMM d", startsAt);
            String endDate = formatDate("MMM d, yyyy", endsAt);
            String text = String.format("%s - %s", startDate,endDate);
            textView.setText(text);
        }
    }

    public static void guestStartDateText(TextView textView, boolean isPermanent) {

        if (isPermanent) {
            textView.setText("Start Date");
        }
        else {
            textView.setText("Arrival Date");
        }
    }

    public static void guestAccessDate(TextView textView, int timestamp, String pattern) {

        String date = formatDate(pattern, timestamp);
        textView.setText(date);
    }

    public static void reInviteVisibility(TextView textView, int endsAt, boolean isPermanent) {

        boolean isVisible = false;
        Date now = new Date();
        // The cast to long comes before the multiplication so the millisecond value cannot
        // overflow int: 1,700,000,000 seconds times 1000 is far past the int limit.
        Date endDate = new Date((long)endsAt * 1000);

        // The text is shown only for a non-permanent guest whose end time has already passed.
        if (now.after(endDate) && !isPermanent) {
            isVisible = true;
        }

        textView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void visible(View v, boolean isVisible) {
        v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void setStatusColor(View v, GuestRegistrationGuest guest) {

        if (guest.isPermanent) {
            v.setBackgroundColor(v.getContext().getColor(R.color.activity_list_signed_up));
        }
        else {
            Date now = new Date();
            Date startDate = new Date((long)guest.startsAt * 1000);
            Date endsDate = new Date((long)guest.endsAt * 1000);

            // The checks run in order. A range whose end has passed is expired, then a range not
            // yet started is upcoming, then a running range is current.
            if (now.after(endsDate)) {
                v.setBackgroundColor(v.getContext().getColor(R.color.errorred));
            }
            else if (now.before(startDate)) {
                v.setBackgroundColor(v.getContext().getColor(R.color.gray_400));
            }
            else if (endsDate.after(now)) {
                v.setBackgroundColor(v.getContext().getColor(R.color.activity_list_signed_up));
            }
        }
    }

    public static void setStatusIcon(ImageView iconIv, GuestRegistrationGuest guest) {

        // Uses the same checks in the same order as setStatusColor, but picks a drawable instead
        // of a color.
        if (guest.isPermanent) {
            iconIv.setImageResource(R.drawable.active);
        }
        else {
            Date now = new Date();
            Date startDate = new Date((long)guest.startsAt * 1000);
            Date endsDate = new Date((long)guest.endsAt * 1000);

            if (now.after(endsDate)) {
                iconIv.setImageResource(R.drawable.expired);
            }
            else if (now.before(startDate)) {
                iconIv.setImageResource(R.drawable.future);
            }
            else if (endsDate.after(now)) {
                iconIv.setImageResource(R.drawable.active);
            }
        }
    }

    public static void setPreviewBackgroundImage(ImageView backgroundPreviewIv, String imageUrl) {

        if (Common.isStringValid(imageUrl)) {
            // A value starting with http, which includes https, is loaded as a remote image. Any
            // other value is looked up as a drawable name in this app's package, and getIdentifier
            // returns 0 when no such drawable exists.
            if (imageUrl.startsWith("http")) {
                CommonBindingAdapter.loadImage(backgroundPreviewIv, imageUrl, 0, 0);
            }
            else {
                int resId = backgroundPreviewIv.getContext().getResources().getIdentifier(imageUrl,"drawable", backgroundPreviewIv.getContext().getPackageName());

                if(resId > 0) {
                    backgroundPreviewIv.setImageResource(resId);
                }
                else {
                    // This method only ever hides the view; nothing here makes it visible again.
                    backgroundPreviewIv.setVisibility(View.GONE);
                }
            }
        }
        else {
            backgroundPreviewIv.setVisibility(View.GONE);
        }
    }

    /**
     * A formatter is built on each call with the default locale, so month names follow the device
     * language.
     */
    private static String formatDate(String format, int timestamp) {

        Date date = new Date((long)timestamp * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }

    private static boolean getIsSameDay(int day1, int day2) {

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTimeInMillis((long)day1 * 1000);
        cal2.setTimeInMillis((long)day2 * 1000);

        // Day, month and year are compared in the default time zone, so two timestamps an hour
        // apart on either side of local midnight count as different days.
        return cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * Returns today's or tomorrow's date in epoch seconds, at 00:00:00 when isStartOfDay is true and
     * 23:59:59 otherwise.
     */
    public static int getDayTimestamp(boolean isStartOfDay, boolean isToday) {

        Calendar calendar = Calendar.getInstance();

        // set day to today or tomorrow
        if (!isToday) {
            // Adding to DAY_OF_MONTH rolls over into the next month or year when needed.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // set time to start or end of day
        calendar.set(Calendar.HOUR_OF_DAY, isStartOfDay ? 0 : 23);
        calendar.set(Calendar.MINUTE, isStartOfDay ? 0 : 59);
        calendar.set(Calendar.SECOND, isStartOfDay ? 0 : 59);

        // Milliseconds left from the current time are not cleared, but dividing by 1000 drops
        // them. For example, isStartOfDay false with isToday true yields today at 23:59:59, in
        // seconds.
        return (int)(calendar.getTimeInMillis() / 1000);
    }
}
