/*
 * Gson-mapped model of a single amenity: its identifiers, logo, schedule increment, filter
 * intervals and attributes, booking paths, and the faces and canvas registration flags. One helper
 * reads a filter interval's value by position.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents an Amenity object.
 */
public class Amenity
{
  @SerializedName("amenityId")
  public String amenityId;

  @SerializedName("amenityName")
  public String name;

  @SerializedName("amenityLogoUrl")
  public String logoURL;

  @SerializedName("initialComponentId")
  public int initialComponentId;

  @SerializedName("amenityScheduleStartTimeIncrement")
  public int startTimeIncrement;

  /**
   * Filter Mappings
   */
  @SerializedName("filterIntervals")
  public ArrayList<AmenityFilterDuration> filterIntervals;

  @SerializedName("attributes")
  public ArrayList<AmenityFilterAttribute> attributes;

  /**
   * Booking paths of the Amenity.
   */
  @SerializedName("bookingPaths")
  public ArrayList<AmenityBookingPath> bookingPaths;

  /**
   * Faces settings
   */
  @SerializedName("registrationConfigurationEnableFaces")
  public boolean facesEnabled;

  @SerializedName("defaultParticipantImageUrl")
  public String defaultParticipantImageUrl;

  @SerializedName("registrationConfigurationMaxCapacity")
  public int slotMaxCapacity;

  /**
   * Canvas settings
   */
  @SerializedName("registrationConfigurationEnableCanvas")
  public boolean canvasEnabled;

  /**
   * Reads the value of the filter interval at the given position, or falls back to a fixed default
   * when there are no intervals.
   */
  public int getSelectedFilterInterval(int index)
  {
    if (this.filterIntervals != null && this.filterIntervals.size() > 0)
    {
      // The index must lie within the list; an out-of-range index makes ArrayList.get throw.
      return this.filterIntervals.get(index).value;
    }
    // A null or empty filterIntervals list yields 30, the same default AmenityFilter uses for
    // startTimeIncrement.
    return 30;
  }
}
