/*
 * Holds one reservation as Gson maps it from JSON, and carries it across Parcelable boundaries.
 * writeToParcel and the parcel constructor handle the same five fields in the same order, which
 * lets a reservation go into the options sheet's arguments and come back whole. canCheckIn and
 * isStartTimePassed both derive state from these fields.
 */
package com.tordeno.android.golfer.amenities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.util.Common;

import java.util.Date;

/**
 * This class represents one of the user's amenity reservations, as listed by the my bookings call.
 * It is parcelable so it can be handed to the reservation options bottom sheet.
 */
public class AmenityReservation implements Parcelable
{
  /**
   * Reservation identifier, used for the check in and cancel calls.
   */
  @SerializedName("id")
  public int id;

  /**
   * Name of the reserved component.
   */
  @SerializedName("componentName")
  public String componentName;

  /**
   * Reservation start time (epoch seconds).
   */
  @SerializedName("startTime")
  public int startTime;

  /**
   * Reservation end time (epoch seconds).
   */
  @SerializedName("endTime")
  public int endTime;

  /**
   * True while the server accepts a check in for this reservation.
   */
  @SerializedName("canCheckIn")
  public boolean checkInAllowed;

  /**
   * Returns the server's flag unchanged and never looks at the clock.
   */
  public boolean canCheckIn()
  {
    return checkInAllowed;
  }

  public boolean isStartTimePassed()
  {
    // Converts the current time with Common.convertDateToTimestamp and compares it with startTime;
    // equal values count as passed, so the result is true from the start moment itself.
    return Common.convertDateToTimestamp(new Date()) >= startTime;
  }

  /**
   * Must read the fields in exactly the order writeToParcel writes them; swapping the startTime
   * and endTime reads here would silently exchange the two, because both are ints.
   */
  protected AmenityReservation(Parcel parcel)
  {
    id = parcel.readInt();
    componentName = parcel.readString();
    startTime = parcel.readInt();
    endTime = parcel.readInt();
    // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
    // as true.
    checkInAllowed = parcel.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(id);
    dest.writeString(componentName);
    dest.writeInt(startTime);
    dest.writeInt(endTime);
    dest.writeByte((byte) (checkInAllowed ? 1 : 0));
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static final Creator<AmenityReservation> CREATOR = new Creator<AmenityReservation>()
  {
    @Override
    public AmenityReservation createFromParcel(Parcel in)
    {
      return new AmenityReservation(in);
    }

    @Override
    public AmenityReservation[] newArray(int size)
    {
      return new AmenityReservation[size];
    }
  };
}
