/*
 * Holds typed references to the three views of amenity_confirmation_footer_item: a continue
 * button, a comment input field and a spacer. It declares no bindable variables, so its only job
 * after inflating or wrapping the layout is to give callers direct access to those views.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.EditTextField;

public abstract class AmenityConfirmationFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final Button amenityComponentReviewContinueButton;

  @NonNull
  public final EditTextField amenityConfirmationCommentEdittext;

  @NonNull
  public final View amenityConfirmationCommentSpacer;

  /**
   * Receives the views already found in the inflated layout and stores them in the final fields.
   */
  protected AmenityConfirmationFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button amenityComponentReviewContinueButton,
      EditTextField amenityConfirmationCommentEdittext, View amenityConfirmationCommentSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityComponentReviewContinueButton = amenityComponentReviewContinueButton;
    this.amenityConfirmationCommentEdittext = amenityConfirmationCommentEdittext;
    this.amenityConfirmationCommentSpacer = amenityConfirmationCommentSpacer;
  }

  @NonNull
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the footer is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<AmenityConfirmationFooterItemBinding>inflateInternal(inflater, R.layout.amenity_confirmation_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root view to a container.
    return ViewDataBinding.<AmenityConfirmationFooterItemBinding>inflateInternal(inflater, R.layout.amenity_confirmation_footer_item, null, false, component);
  }

  public static AmenityConfirmationFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenityConfirmationFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (AmenityConfirmationFooterItemBinding)bind(component, view, R.layout.amenity_confirmation_footer_item);
  }
}
