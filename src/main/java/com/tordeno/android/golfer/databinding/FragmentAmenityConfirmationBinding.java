/*
 * Gives typed access to the three views of the confirmation screen: a toolbar, a RecyclerView and
 * a FrameLayout container. The layout binds no variables, so apart from the view fields there are
 * only the static inflate and bind methods, which chain to their longer forms with
 * DataBindingUtil's default component.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.ToolbarView;

/**
 * Abstract; FragmentAmenityConfirmationBindingImpl supplies the views and the binding lifecycle.
 */
public abstract class FragmentAmenityConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout amenityConfirmationFragmentContainer;

  @NonNull
  public final RecyclerView amenityConfirmationRecyclerView;

  @NonNull
  public final ToolbarView amenityConfirmationToolbarView;

  /**
   * FragmentAmenityConfirmationBindingImpl passes its views in this order, so changing the order
   * means changing that call as well.
   */
  protected FragmentAmenityConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout amenityConfirmationFragmentContainer,
      RecyclerView amenityConfirmationRecyclerView, ToolbarView amenityConfirmationToolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityConfirmationFragmentContainer = amenityConfirmationFragmentContainer;
    this.amenityConfirmationRecyclerView = amenityConfirmationRecyclerView;
    this.amenityConfirmationToolbarView = amenityConfirmationToolbarView;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root is only used to build
   * layout params for the new root view.
   */
  @NonNull
  public static FragmentAmenityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_confirmation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAmenityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityConfirmationBinding>inflateInternal(inflater, R.layout.fragment_amenity_confirmation, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentAmenityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_confirmation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAmenityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityConfirmationBinding>inflateInternal(inflater, R.layout.fragment_amenity_confirmation, null, false, component);
  }

  /**
   * For a view already inflated from fragment_amenity_confirmation.
   */
  public static FragmentAmenityConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAmenityConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view.
    return (FragmentAmenityConfirmationBinding)bind(component, view, R.layout.fragment_amenity_confirmation);
  }
}
