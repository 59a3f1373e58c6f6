/*
 * Binding for one booking slot row from amenity_component_slot_item, made of start and end time
 * text views, a guideline and a recycler view. Callers set the slot and a date format string, and
 * the subclass formats both times from them. The recycler view is exposed only as a reference, so
 * filling it is left to the caller.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.widget.CustomTextView;

public abstract class AmenityComponentSlotItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amenityComponentSlotAttendeesRecyclerView;

  @NonNull
  public final CustomTextView amenityComponentSlotEndTime;

  @NonNull
  public final CustomTextView amenityComponentSlotStartTime;

  @NonNull
  public final Guideline amenityComponentSlotsGuideline;

  /**
   * Source of startTime and endTime; when it is null the subclass formats 0 for both.
   */
  @Bindable
  protected AmenityComponent.Slot mSlot;

  /**
   * Pattern passed unchanged, together with each time, to the date formatter.
   */
  @Bindable
  protected String mDateFormat;

  /**
   * Receives the four views already located in the inflated layout and keeps them in the final
   * fields.
   */
  protected AmenityComponentSlotItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView amenityComponentSlotAttendeesRecyclerView,
      CustomTextView amenityComponentSlotEndTime, CustomTextView amenityComponentSlotStartTime,
      Guideline amenityComponentSlotsGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityComponentSlotAttendeesRecyclerView = amenityComponentSlotAttendeesRecyclerView;
    this.amenityComponentSlotEndTime = amenityComponentSlotEndTime;
    this.amenityComponentSlotStartTime = amenityComponentSlotStartTime;
    this.amenityComponentSlotsGuideline = amenityComponentSlotsGuideline;
  }

  /**
   * Changing either the slot or the format schedules a rebind that re-formats both time labels.
   */
  public abstract void setSlot(@Nullable AmenityComponent.Slot slot);

  @Nullable
  public AmenityComponent.Slot getSlot() {
    return mSlot;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  @Nullable
  public String getDateFormat() {
    return mDateFormat;
  }

  @NonNull
  public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmenityComponentSlotItemBinding>inflateInternal(inflater, R.layout.amenity_component_slot_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<AmenityComponentSlotItemBinding>inflateInternal(inflater, R.layout.amenity_component_slot_item, null, false, component);
  }

  public static AmenityComponentSlotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenityComponentSlotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (AmenityComponentSlotItemBinding)bind(component, view, R.layout.amenity_component_slot_item);
  }
}
