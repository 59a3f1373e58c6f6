/*
 * Wraps the list Gson reads from the reservations key; the list is null when the key is absent.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents the response of the my bookings call: the user's amenity reservations.
 */
public class AmenityReservations
{
  @SerializedName("reservations")
  public ArrayList<AmenityReservation> reservations;
}
