/*
 * Holds typed references to the views of the amenity filter picker item. These are a title and a
 * value text view, a caret image, a constraint layout and a linear layout container, and three
 * pickers: number, date and a custom time picker. No bindable variables are declared, so the class
 * acts purely as a view holder whose public final fields callers read and configure directly.
 * Every static inflate and bind helper targets the amenity_filter_picker_item layout, with
 * DataBindingUtil's default component when none is given.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.util.CustomTimePicker;
import com.tordeno.android.widget.CustomTextView;

public abstract class AmenityFilterPickerItemBinding extends ViewDataBinding {

  /**
   * Standard NumberPicker; any range or values it shows are set by callers, since this class sets
   * none.
   */
  @NonNull public final NumberPicker amenityFilterNumberPicker;

  /**
   * Caret image shown with the picker, exposed for callers to change.
   */
  @NonNull public final ImageView amenityFilterPickerCarotImageView;

  @NonNull public final ConstraintLayout amenityFilterPickerConstraintLayout;

  /**
   * Standard DatePicker; this class never configures it.
   */
  @NonNull public final DatePicker amenityFilterPickerDate;

  @NonNull public final LinearLayout amenityFilterPickerLinearLayout;

  @NonNull public final CustomTextView amenityFilterPickerTextView;

  @NonNull public final CustomTextView amenityFilterPickerTitleTextView;

  /**
   * Time picker typed as the app's CustomTimePicker, so callers get that subclass's API without
   * casting.
   */
  @NonNull public final CustomTimePicker amenityFilterTimePicker;

  /**
   * Parameters follow alphabetical field order; the concrete binding must pass views in exactly
   * this order or fields would hold the wrong view.
   */
  protected AmenityFilterPickerItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull NumberPicker amenityFilterNumberPicker,
      @NonNull ImageView amenityFilterPickerCarotImageView,
      @NonNull ConstraintLayout amenityFilterPickerConstraintLayout,
      @NonNull DatePicker amenityFilterPickerDate,
      @NonNull LinearLayout amenityFilterPickerLinearLayout,
      @NonNull CustomTextView amenityFilterPickerTextView,
      @NonNull CustomTextView amenityFilterPickerTitleTextView,
      @NonNull CustomTimePicker amenityFilterTimePicker) {
    // _localFieldCount is passed through to the base class, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityFilterNumberPicker = amenityFilterNumberPicker;
    this.amenityFilterPickerCarotImageView = amenityFilterPickerCarotImageView;
    this.amenityFilterPickerConstraintLayout = amenityFilterPickerConstraintLayout;
    this.amenityFilterPickerDate = amenityFilterPickerDate;
    this.amenityFilterPickerLinearLayout = amenityFilterPickerLinearLayout;
    this.amenityFilterPickerTextView = amenityFilterPickerTextView;
    this.amenityFilterPickerTitleTextView = amenityFilterPickerTitleTextView;
    this.amenityFilterTimePicker = amenityFilterTimePicker;
  }

  /**
   * When attachToRoot is false, the parent supplies only layout parameters and the returned root
   * stays unattached.
   */
  @NonNull
  public static AmenityFilterPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use
   * {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static AmenityFilterPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid only because this layout id maps to this binding type.
    return (AmenityFilterPickerItemBinding)ViewDataBinding.<AmenityFilterPickerItemBinding>inflateInternal(inflater, com.tordeno.android.golfer.R.layout.amenity_filter_picker_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, by way of the overload that takes a component.
   */
  @NonNull
  public static AmenityFilterPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AmenityFilterPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that has no parent layout
    // parameters.
    return (AmenityFilterPickerItemBinding)ViewDataBinding.<AmenityFilterPickerItemBinding>inflateInternal(inflater, com.tordeno.android.golfer.R.layout.amenity_filter_picker_item, null, false, component);
  }

  /**
   * Wraps an already inflated picker item view instead of inflating a new one.
   */
  public static AmenityFilterPickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(android.view.View)}.
   */
  @Deprecated
  public static AmenityFilterPickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base lookup choose the matching concrete binding for the view.
    return (AmenityFilterPickerItemBinding)bind(component, view, com.tordeno.android.golfer.R.layout.amenity_filter_picker_item);
  }
}
