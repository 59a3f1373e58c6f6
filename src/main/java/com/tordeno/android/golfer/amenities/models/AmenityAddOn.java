/*
 * Holds an add-on as Gson maps it from the server, with its named options, together with the
 * option the user picks, which is kept in selectedOptionId beside the server fields.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents an add-on offered with a held booking; one of its options may be chosen.
 */
public class AmenityAddOn
{
  @SerializedName("addOnTypeName")
  public String addOnTypeName;

  /**
   * Null if the response has no options key, since Gson leaves absent fields at their defaults.
   */
  @SerializedName("options")
  public ArrayList<Option> options;

  /**
   * Id of the chosen option, 0 while none is chosen. Set on the device, not by the server.
   */
  public int selectedOptionId;

  /**
   * One choice of an add-on.
   */
  public static class Option
  {
    @SerializedName("typeOption")
    public String typeOption;

    @SerializedName("optionId")
    public int optionId;

    /**
     * Set from the server's flag; nothing in this class copies it into selectedOptionId.
     */
    @SerializedName("isDefault")
    public boolean isDefault;
  }
}
