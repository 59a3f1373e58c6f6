/*
 * Binds one attendee cell of a booking slot, made of an avatar image and a book button inflated
 * from amenity_component_slot_attendee_item. Callers get an instance through inflate or bind and
 * then push state through the setters. The concrete subclass stores each value in the matching
 * protected field and updates the views on the next binding pass. The getters return those fields
 * as stored, and index and listener are read when the book button is clicked rather than when the
 * views are drawn.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AmenityComponentSlotAttendeeItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView amenityComponentSlotAttendeeImageView;

  @NonNull
  public final Button amenityComponentSlotBookButton;

  /**
   * Null marks an empty position, for which the subclass shows the book button instead of the
   * avatar.
   */
  @Bindable
  protected AmenityAttendee mAttendee;

  /**
   * Position handed to the listener's onBookingClicked when the book button is pressed.
   */
  @Bindable
  protected int mIndex;

  @Bindable
  protected boolean mBookingClosed;

  @Bindable
  protected boolean mBooked;

  @Bindable
  protected String mDefaultParticipantUrl;

  @Bindable
  protected AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener mListener;

  /**
   * Receives the two views already found in the inflated layout and passes the binding component,
   * root view and local field count to ViewDataBinding.
   */
  protected AmenityComponentSlotAttendeeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView amenityComponentSlotAttendeeImageView,
      Button amenityComponentSlotBookButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityComponentSlotAttendeeImageView = amenityComponentSlotAttendeeImageView;
    this.amenityComponentSlotBookButton = amenityComponentSlotBookButton;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value, marks it dirty
   * and schedules a rebind, so the views change only when that pending pass runs.
   */
  public abstract void setAttendee(@Nullable AmenityAttendee attendee);

  @Nullable
  public AmenityAttendee getAttendee() {
    return mAttendee;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setBookingClosed(boolean bookingClosed);

  public boolean getBookingClosed() {
    return mBookingClosed;
  }

  public abstract void setBooked(boolean booked);

  public boolean getBooked() {
    return mBooked;
  }

  public abstract void setDefaultParticipantUrl(@Nullable String defaultParticipantUrl);

  @Nullable
  public String getDefaultParticipantUrl() {
    return mDefaultParticipantUrl;
  }

  public abstract void setListener(
      @Nullable AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener listener);

  @Nullable
  public AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener getListener(
      ) {
    return mListener;
  }

  @NonNull
  public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AmenityComponentSlotAttendeeItemBinding>inflateInternal(inflater, R.layout.amenity_component_slot_attendee_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<AmenityComponentSlotAttendeeItemBinding>inflateInternal(inflater, R.layout.amenity_component_slot_attendee_item, null, false, component);
  }

  public static AmenityComponentSlotAttendeeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenityComponentSlotAttendeeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this type.
    return (AmenityComponentSlotAttendeeItemBinding)bind(component, view, R.layout.amenity_component_slot_attendee_item);
  }
}
