/*
 * Holds a booking-path question as Gson maps it: a title and hint to display, whether an answer is
 * required, and answer options that each have an integer id.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents one booking-path question of an amenity and its options.
 */
public class AmenityBookingPath
{
  @SerializedName("title")
  public String title;

  @SerializedName("hint")
  public String hint;

  /**
   * False when the key is missing from the JSON, since that is a boolean field's default.
   */
  @SerializedName("required")
  public boolean required;

  @SerializedName("options")
  public ArrayList<Option> options;

  /**
   * One answer to a booking-path question.
   */
  public static class Option
  {
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;
  }
}
