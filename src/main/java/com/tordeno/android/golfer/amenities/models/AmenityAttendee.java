/*
 * Holds one attendee's identity and contact details as Gson maps them from the keys in the
 * annotations; absent keys leave the strings null and golferId 0, which reads as a guest.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a participant of an amenity slot: a club member (golferId set) or a guest
 * (golferId 0).
 */
public class AmenityAttendee
{
  @SerializedName("golferId")
  public int golferId;

  @SerializedName("firstName")
  public String firstName;

  @SerializedName("lastName")
  public String lastName;

  @SerializedName("avatarPath")
  public String avatarPath;

  @SerializedName("phone")
  public String phone;

  @SerializedName("email")
  public String email;
}
