package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the AmenityReservationRequest model object used to initialize the booking
 * operation of the selected slot.
 */
public class AmenityReservationRequest
{
  /**
   * Booking hold response.
   */
  @SerializedName("bookingHold")
  public AmenityReservationHoldResponse bookingHold;

  /**
   * Amenity identifier.
   */
  @SerializedName("amenityId")
  public int amenityId;

  /**
   * Amenity Component identifier.
   */
  @SerializedName("componentId")
  public int componentId;

  /**
   * Amenity Component name.
   */
  @SerializedName("componentName")
  public String componentName;

  /**
   * Booking starting time.
   */
  @SerializedName("startDateTime")
  public int startDateTime;

  /**
   * Booking ending time.
   */
  @SerializedName("endDateTime")
  public int endDateTime;

  /**
   * Booking duration.
   */
  @SerializedName("duration")
  public int duration;

  /**
   * Booking notes.
   */
  public String notes;
}
