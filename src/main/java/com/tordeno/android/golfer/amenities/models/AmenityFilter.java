package com.tordeno.android.golfer.amenities.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * This class represents the filter settings applied to amenity slots.
 */
public class AmenityFilter implements Parcelable
{
  /**
   * Holds the Amenity filter date used as part of the query parameters for a filter configuration.
   */
  public Date date = new Date();

  /**
   * Stores the increment of slots time to generate proper filtering time constraints.
   */
  public int startTimeIncrement = 30;

  /**
   * Index of the filter interval selected from the interval item.
   */
  public int intervalSelectedIndex = 0;

  /**
   * Attributes used by the current AmenityFilter.
   */
  public ArrayList<AmenityFilterAttribute> attributes;

  /**
   * Filtered setting. When true, the filter is applied.
   */
  public boolean filtered = false;

  /**
   * Default AmenityFilter constructor. Default values will be used.
   */
  public AmenityFilter()
  {
    super();
  }

  /**
   * AmenityFilter constructor. Sets each AmenityFilter item based on the input parcel element.
   * @param parcel (Parcel) Parcels that contains elements to rebuild this AmenityFilter object.
   */
  protected AmenityFilter(Parcel parcel)
  {
    // date and startTimeIncrement are not parcelled. After unparcelling they hold their defaults:
    // the current time and 30.
    intervalSelectedIndex = parcel.readInt();
    attributes = parcel.createTypedArrayList(AmenityFilterAttribute.CREATOR);
    filtered = parcel.readByte() != 0;
  }

  /**
   * Resets the date, the selected interval and the filtered flag.
   */
  public void reset()
  {
    // attributes and startTimeIncrement are left as they are.
    date = new Date();
    intervalSelectedIndex = 0;
    filtered = false;
  }

  /**
   * Returns the startDateTime used for the filter query parameters.
   * @return (Date) The startDateTime used for the filter query parameters.
   */
  public Date getStartDateTime()
  {
    // Make sure we have a valid increment set or use default value when empty
    if (startTimeIncrement <= 0)
    {
      // A zero increment would divide by zero in the modulo below, so it is set to 30 and the
      // field keeps that value.
      startTimeIncrement = 30;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Round up to the next increment
    int time = startTimeIncrement - (calendar.get(Calendar.MINUTE) % startTimeIncrement);
    // Example with an increment of 30: at 10:10, time is 20, so the result is 10:30. At 10:00,
    // time is 30, so the time stays as it is. Seconds are never cleared.
    if (time != startTimeIncrement)
    {
      calendar.add(Calendar.MINUTE, time);
    }

    return calendar.getTime();
  }

  /**
   * Creates an AmenityFilter object cloned from the input filter.
   * @param filter (AmenityFilter) Filter used to clone values from.
   * @return (AmenityFilter) The resulting cloned object.
   */
  public static AmenityFilter clone(AmenityFilter filter)
  {
    AmenityFilter copy = new AmenityFilter();
    // The same Date object is shared, not copied. attributes stays null and startTimeIncrement is
    // 30 in the clone.
    copy.date = filter.date;
    copy.intervalSelectedIndex = filter.intervalSelectedIndex;
    copy.filtered = filter.filtered;
    return copy;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(intervalSelectedIndex);
    dest.writeTypedList(attributes);
    dest.writeByte((byte) (filtered ? 1 : 0));
  }

  /**
   * Needed when facing Parcelable.
   */
  public static final Parcelable.Creator<AmenityFilter> CREATOR = new Parcelable.Creator<AmenityFilter>()
  {
    @Override
    public AmenityFilter createFromParcel(Parcel in)
    {
      return new AmenityFilter(in);
    }

    @Override
    public AmenityFilter[] newArray(int size)
    {
      return new AmenityFilter[size];
    }
  };
}
