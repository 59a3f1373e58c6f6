/*
 * Declares the typed view fields of the amenity filter layout and static factories that either
 * inflate that layout or bind an existing view and return the binding. The overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated counterparts,
 * and those pass R.layout.fragment_amenity_filter to ViewDataBinding.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.ToolbarView;

public abstract class FragmentAmenityFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amenityFilterRecyclerView;

  @NonNull
  public final ToolbarView amenityFilterToolbarView;

  @NonNull
  public final CustomTextView headerTextview;

  /**
   * The subclass supplies views it has already found; _localFieldCount is the number of observed
   * fields the subclass tracks, passed straight to ViewDataBinding.
   */
  protected FragmentAmenityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView amenityFilterRecyclerView, ToolbarView amenityFilterToolbarView,
      CustomTextView headerTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityFilterRecyclerView = amenityFilterRecyclerView;
    this.amenityFilterToolbarView = amenityFilterToolbarView;
    this.headerTextview = headerTextview;
  }

  /**
   * root may be null. The inflated view is added to root only when attachToRoot is true; otherwise
   * root is used only for the layout parameters.
   */
  @NonNull
  public static FragmentAmenityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAmenityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityFilterBinding>inflateInternal(inflater, R.layout.fragment_amenity_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentAmenityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAmenityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the layout parameters of the root are not resolved against
    // any container.
    return ViewDataBinding.<FragmentAmenityFilterBinding>inflateInternal(inflater, R.layout.fragment_amenity_filter, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_amenity_filter; the result of the lookup is
   * cast to this type.
   */
  public static FragmentAmenityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAmenityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAmenityFilterBinding)bind(component, view, R.layout.fragment_amenity_filter);
  }
}
