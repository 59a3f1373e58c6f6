/*
 * Holds typed references to the slot review layout's views and the AmenityViewModel to bind to
 * them: the cancel and continue buttons, the date and time labels, the progress bar and the
 * included top bar binding. Callers get an instance from one of the inflate overloads, which build
 * the view tree from the layout, or from bind on a view already inflated from it. The overloads
 * without a component argument pass the default binding component to the ones that take one. The
 * view model is set only through the abstract setter, which a concrete subclass implements to
 * schedule the view refresh.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.widget.CustomTextView;

public abstract class FragmentAmenityComponentSlotReviewBinding extends ViewDataBinding {
  public final Button amenityComponentReviewCancelButton;

  public final Button amenityComponentReviewContinueButton;

  public final CustomTextView amenityComponentReviewDateTextView;

  public final ProgressBar amenityComponentReviewProgressBar;

  public final CustomTextView amenityComponentReviewTimeTextView;

  /**
   * The included top bar is held as a binding rather than a plain view, so its own variables are
   * set through this field.
   */
  @NonNull
  public final AmenityBottomSheetTopBarBinding amenityComponentSlotsTopBarReviewLayout;

  /**
   * Written only by the subclass's setViewmodel; getViewmodel returns it as stored, and it is null
   * until a model is set.
   */
  @Bindable
  protected AmenityViewModel mViewmodel;

  protected FragmentAmenityComponentSlotReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button amenityComponentReviewCancelButton,
      Button amenityComponentReviewContinueButton,
      CustomTextView amenityComponentReviewDateTextView,
      ProgressBar amenityComponentReviewProgressBar,
      CustomTextView amenityComponentReviewTimeTextView,
      AmenityBottomSheetTopBarBinding amenityComponentSlotsTopBarReviewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityComponentReviewCancelButton = amenityComponentReviewCancelButton;
    this.amenityComponentReviewContinueButton = amenityComponentReviewContinueButton;
    this.amenityComponentReviewDateTextView = amenityComponentReviewDateTextView;
    this.amenityComponentReviewProgressBar = amenityComponentReviewProgressBar;
    this.amenityComponentReviewTimeTextView = amenityComponentReviewTimeTextView;
    this.amenityComponentSlotsTopBarReviewLayout = amenityComponentSlotsTopBarReviewLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the bound
   * views with empty defaults.
   */
  public abstract void setViewmodel(@Nullable AmenityViewModel viewmodel);

  public AmenityViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentAmenityComponentSlotReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<FragmentAmenityComponentSlotReviewBinding>inflateInternal(inflater, R.layout.fragment_amenity_component_slot_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentAmenityComponentSlotReviewBinding>inflateInternal(inflater, R.layout.fragment_amenity_component_slot_review, null, false, component);
  }

  public static FragmentAmenityComponentSlotReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmenityComponentSlotReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the slot review layout.
    return (FragmentAmenityComponentSlotReviewBinding)bind(component, view, R.layout.fragment_amenity_component_slot_review);
  }
}
