/*
 * Holds checkout choices that Gson fills from JSON, and turns the pre-order dates into readable
 * labels for a picker.
 */
package com.tordeno.android.golfer.fnb.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FNBCheckoutInfo
{
    @SerializedName("groupDiscounts")
    public ArrayList<FNBGroupDiscounts> groupDiscounts;

    @SerializedName("preOrderDates")
    public ArrayList<String> preOrderDates;

    @SerializedName("receivalTimes")
    public ArrayList<String> receivalTimes;

    /**
     * Returns null when no dates were sent; otherwise each yyyy-MM-dd string becomes the full
     * weekday, full month name and day, in the device's default locale.
     */
    public ArrayList<String> preOrderDateOptions()
    {
        if (preOrderDates == null)
            return null;

        SimpleDateFormat inFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outFormatter = new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault());

        ArrayList<String> pickerOptions = new ArrayList<>();
        for(String date : preOrderDates) {
            try {
                // A date that fails to parse is skipped after its stack trace is printed, so the
                // returned list can be shorter than preOrderDates, and positions in the two lists
                // then differ.
                pickerOptions.add(outFormatter.format(inFormatter.parse(date)));
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        return pickerOptions;
    }

    /**
     * Removes by position from the raw date list; ArrayList throws if the index is out of range,
     * and a null list throws on the call.
     */
    public void removePreOrderDateAtIndex(int index)
    {
        preOrderDates.remove(index);
    }
}
