/*
 * Declares the typed view fields of the amenity search paths dialog layout: a top text, a bottom
 * text and a button container. It also provides static factories that inflate that layout or bind
 * an existing view. The overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated counterparts, which hand
 * R.layout.fragment_amenity_search_paths_dialog to ViewDataBinding.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

public abstract class FragmentAmenitySearchPathsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView amenitySearchPathsBottomTextView;

  @NonNull
  public final LinearLayout amenitySearchPathsButtonContainer;

  @NonNull
  public final TextView amenitySearchPathsTopTextView;

  /**
   * The subclass passes views it has already found, in bottom text, container, top text order;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentAmenitySearchPathsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amenitySearchPathsBottomTextView,
      LinearLayout amenitySearchPathsButtonContainer, TextView amenitySearchPathsTopTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenitySearchPathsBottomTextView = amenitySearchPathsBottomTextView;
    this.amenitySearchPathsButtonContainer = amenitySearchPathsButtonContainer;
    this.amenitySearchPathsTopTextView = amenitySearchPathsTopTextView;
  }

  /**
   * root may be null. The inflated view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentAmenitySearchPathsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_search_paths_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAmenitySearchPathsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenitySearchPathsDialogBinding>inflateInternal(inflater, R.layout.fragment_amenity_search_paths_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a hierarchy itself.
   */
  @NonNull
  public static FragmentAmenitySearchPathsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_search_paths_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAmenitySearchPathsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenitySearchPathsDialogBinding>inflateInternal(inflater, R.layout.fragment_amenity_search_paths_dialog, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_amenity_search_paths_dialog.
   */
  public static FragmentAmenitySearchPathsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAmenitySearchPathsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (FragmentAmenitySearchPathsDialogBinding)bind(component, view, R.layout.fragment_amenity_search_paths_dialog);
  }
}
