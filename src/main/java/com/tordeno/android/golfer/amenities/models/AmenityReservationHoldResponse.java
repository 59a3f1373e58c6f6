package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents the AmenityReservationHoldResponse model object returned when calling the
 * initialization of the current booking operation.
 */
public class AmenityReservationHoldResponse
{
  /**
   * Booking identifier.
   */
  @SerializedName("bookingId")
  public int bookingId;

  /**
   * Booking expiration time.
   */
  @SerializedName("expirationTime")
  public int expirationTime;

  /**
   * Max party size
   */
  @SerializedName("maxPartySize")
  public Integer maxPartySize;

  /**
   * Min party size
   */
  @SerializedName("minPartySize")
  public Integer minPartySize;

  /**
   * List of addons
   */
  @SerializedName("addOns")
  public ArrayList<AmenityAddOn> addOns;
}
