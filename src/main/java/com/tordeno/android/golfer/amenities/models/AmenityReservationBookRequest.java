package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents the AmenityReservationBookRequest model object used to initialize the booking
 * operation of the selected slot.
 */
public class AmenityReservationBookRequest
{
  /**
   * Booking notes.
   */
  @SerializedName("notes")
  public String notes;

  /**
   * List of Addons
   */
  @SerializedName("addOns")
  public ArrayList<Integer> addOns;

  /**
   * List of attendees
   */
  @SerializedName("guests")
  public ArrayList<AmenityAttendee> guests;
}
