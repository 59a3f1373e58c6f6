package com.tordeno.android.golfer.amenities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represents the AmenityComponent result associated to each item returned by requesting
 * data given a specific Amenity. It encapsulates the details of the component itself and the
 * details of the different slots related to this component.
 */
public class AmenityComponent implements Parcelable
{
  /**
   * Holds the different principal information of an Amenity Component.
   */
  @SerializedName("id")
  public String id;

  /**
   * The name travels through the parcel together with id.
   */
  @SerializedName("name")
  public String name;

  /**
   * List of available slots.
   */
  @SerializedName("sessions")
  public ArrayList<Slot> slots;

  /**
   * AmenityComponent Constructor.
   * @param parcel (Parcel) Contains all the fields associated to this model when building it from
   *               parcelable representation.
   */
  protected AmenityComponent(Parcel parcel)
  {
    // Only id and name go through the parcel, read in the order they are written. Slots and
    // neighbor components come back null after unparcelling.
    id = parcel.readString();
    name = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Write order must match the read order in the Parcel constructor.
    dest.writeString(id);
    dest.writeString(name);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Required when facing Parcelable.
   */
  public static final Parcelable.Creator<AmenityComponent> CREATOR = new Parcelable.Creator<AmenityComponent>()
  {
    @Override
    public AmenityComponent createFromParcel(Parcel in)
    {
      return new AmenityComponent(in);
    }

    @Override
    public AmenityComponent[] newArray(int size)
    {
      return new AmenityComponent[size];
    }
  };

  /**
   * Slot
   */
  public static class Slot implements Parcelable
  {
    /**
     * Holds the information associated to each slot when retrieved within results.
     */
    @SerializedName("startTime")
    public int startTime;

    @SerializedName("endTime")
    public int endTime;

    @SerializedName("componentId")
    public String componentId;

    @SerializedName("componentName")
    public String componentName;

    /**
     * Holds the information for any neighbor slot associated to the current component being managed.
     */
    public NeighborSlots neighborSlots;

    @SerializedName("attendees")
    public ArrayList<AmenityAttendee> attendees;

    @SerializedName("bookingClosed")
    public boolean bookingClosed;

    /**
     * Slot Constructor.
     * @param parcel (Parcel) Contains all the fields associated to this model when building it from
     *               parcelable representation.
     */
    protected Slot(Parcel parcel)
    {
      // Only these four fields go through the parcel, in this exact order. After unparcelling,
      // neighborSlots and attendees are null and bookingClosed is false.
      startTime = parcel.readInt();
      endTime = parcel.readInt();
      componentId = parcel.readString();
      componentName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      // Keep this order in step with the Parcel constructor, or the fields will be read into the
      // wrong places.
      dest.writeInt(startTime);
      dest.writeInt(endTime);
      dest.writeString(componentId);
      dest.writeString(componentName);
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    /**
     * Required when facing Parcelable.
     */
    public static final Parcelable.Creator<Slot> CREATOR = new Parcelable.Creator<Slot>()
    {
      @Override
      public Slot createFromParcel(Parcel in)
      {
        return new Slot(in);
      }

      @Override
      public Slot[] newArray(int size)
      {
        return new Slot[size];
      }
    };
  }

  /**
   * Neighbor object.
   */
  public static class Neighbor implements Parcelable
  {
    /**
     * Holds the neighbor target information.
     */
    @SerializedName("componentId")
    public int componentId;

    /**
     * componentId here is an int, while Slot.componentId is a String.
     */
    @SerializedName("componentName")
    public String componentName;

    /**
     * Neighbor Constructor.
     * @param parcel (Parcel) Contains all the fields associated to this model when building it from
     *               parcelable representation.
     */
    protected Neighbor(Parcel parcel)
    {
      // The int is read before the String, matching writeToParcel.
      componentId = parcel.readInt();
      componentName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeInt(componentId);
      dest.writeString(componentName);
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    /**
     * Required when facing Parcelable.
     */
    public static final Parcelable.Creator<Neighbor> CREATOR = new Parcelable.Creator<Neighbor>()
    {
      @Override
      public Neighbor createFromParcel(Parcel in)
      {
        return new Neighbor(in);
      }

      @Override
      public Neighbor[] newArray(int size)
      {
        return new Neighbor[size];
      }
    };
  }

  /**
   * Contains the Neighbor Slots details.
   */
  public static class NeighborSlots implements Parcelable
  {
    /**
     * Holds the information belonging to the next slot if any available.
     */
    @SerializedName("next")
    public Slot next;

    /**
     * Holds the information belonging to the previous slot if any available.
     */
    @SerializedName("previous")
    public Slot previous;

    /**
     * NeighborSlots Constructor.
     * @param parcel (Parcel) Contains all the fields associated to this model when building it from
     *               parcelable representation.
     */
    protected NeighborSlots(Parcel parcel)
    {
      // Read order must match writeToParcel: next, then previous. A null slot is written as null
      // and read back as null.
      next = parcel.readParcelable(Slot.class.getClassLoader());
      previous = parcel.readParcelable(Slot.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeParcelable(next, flags);
      dest.writeParcelable(previous, flags);
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    /**
     * Required when facing Parcelable.
     */
    public static final Parcelable.Creator<NeighborSlots> CREATOR = new Parcelable.Creator<NeighborSlots>()
    {
      @Override
      public NeighborSlots createFromParcel(Parcel in)
      {
        return new NeighborSlots(in);
      }

      @Override
      public NeighborSlots[] newArray(int size)
      {
        return new NeighborSlots[size];
      }
    };
  }

  /**
   * Holds the information for any neighbor component associated to the current component.
   */
  @SerializedName("previousComponent")
  public Neighbor previousComponent;

  /**
   * Not written to the parcel, so it is null after unparcelling.
   */
  @SerializedName("nextComponent")
  public Neighbor nextComponent;
}
