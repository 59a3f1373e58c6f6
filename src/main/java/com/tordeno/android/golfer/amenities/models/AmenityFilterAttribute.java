/*
 * Gives the filter attribute a Parcelable form that writes and reads nothing, so it can travel in
 * a Bundle or Intent; if fields are ever added, the parcel constructor and writeToParcel must
 * handle them in the same order.
 */
package com.tordeno.android.golfer.amenities.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class represents a filter attribute of an amenity. It carries no field the app reads.
 */
public class AmenityFilterAttribute implements Parcelable
{
  protected AmenityFilterAttribute(Parcel parcel)
  {
  }

  /**
   * Writes nothing, so a parcel round trip yields a new, empty instance.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
  }

  @Override
  public int describeContents()
  {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  /**
   * Required when facing Parcelable.
   */
  public static final Parcelable.Creator<AmenityFilterAttribute> CREATOR = new Parcelable.Creator<AmenityFilterAttribute>()
  {
    @Override
    public AmenityFilterAttribute createFromParcel(Parcel in)
    {
      // Each call builds a fresh instance through the protected parcel constructor.
      return new AmenityFilterAttribute(in);
    }

    @Override
    public AmenityFilterAttribute[] newArray(int size)
    {
      return new AmenityFilterAttribute[size];
    }
  };
}
