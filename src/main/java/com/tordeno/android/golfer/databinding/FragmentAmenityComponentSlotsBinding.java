/*
 * Holds typed references to the component slots layout's views and the AmenityViewModel to bind to
 * them: the empty message, progress bar, slot list, section label and included top bar binding.
 * Instances come from the inflate overloads, which build the view tree from the layout, or from
 * bind on a view already inflated from it. The overloads without a component argument resolve the
 * default binding component and delegate to the ones that take one. The view model is set only
 * through the abstract setter, which a concrete subclass implements.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.widget.CustomTextView;

public abstract class FragmentAmenityComponentSlotsBinding extends ViewDataBinding {
  public final CustomTextView amenityComponentSlotsEmptyTextView;

  public final ProgressBar amenityComponentSlotsProgressBar;

  /**
   * This class only exposes the list; nothing here sets an adapter or a layout manager on it.
   */
  public final RecyclerView amenityComponentSlotsRecyclerView;

  public final CustomTextView amenityComponentSlotsSectionTextView;

  /**
   * The included top bar is held as a binding, so its variables are set through this field rather
   * than through a plain view.
   */
  @NonNull
  public final AmenityBottomSheetTopBarBinding amenityComponentSlotsTopBarLayout;

  /**
   * Null until setViewmodel is called; getViewmodel returns it as stored.
   */
  @Bindable
  protected AmenityViewModel mViewmodel;

  protected FragmentAmenityComponentSlotsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView amenityComponentSlotsEmptyTextView,
      ProgressBar amenityComponentSlotsProgressBar, RecyclerView amenityComponentSlotsRecyclerView,
      CustomTextView amenityComponentSlotsSectionTextView,
      AmenityBottomSheetTopBarBinding amenityComponentSlotsTopBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityComponentSlotsEmptyTextView = amenityComponentSlotsEmptyTextView;
    this.amenityComponentSlotsProgressBar = amenityComponentSlotsProgressBar;
    this.amenityComponentSlotsRecyclerView = amenityComponentSlotsRecyclerView;
    this.amenityComponentSlotsSectionTextView = amenityComponentSlotsSectionTextView;
    this.amenityComponentSlotsTopBarLayout = amenityComponentSlotsTopBarLayout;
  }

  /**
   * Implementations store the model and schedule the view refresh.
   */
  public abstract void setViewmodel(@Nullable AmenityViewModel viewmodel);

  public AmenityViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentAmenityComponentSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenityComponentSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentAmenityComponentSlotsBinding>inflateInternal(inflater, R.layout.fragment_amenity_component_slots, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmenityComponentSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenityComponentSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added.
    return ViewDataBinding.<FragmentAmenityComponentSlotsBinding>inflateInternal(inflater, R.layout.fragment_amenity_component_slots, null, false, component);
  }

  public static FragmentAmenityComponentSlotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmenityComponentSlotsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the component slots layout.
    return (FragmentAmenityComponentSlotsBinding)bind(component, view, R.layout.fragment_amenity_component_slots);
  }
}
