/*
 * Typed entry point for the fragment_guest_registration_bottom_sheet_view layout. Every inflate
 * and bind overload ends in a ViewDataBinding call carrying that layout id, and DataBindingUtil's
 * default component is filled in when the caller gives none. Because the layout declares no ids or
 * variables, the binding exposes only its root view.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

/**
 * Binding with no views by id and no variables.
 */
public abstract class FragmentGuestRegistrationBottomSheetViewBinding extends ViewDataBinding {
  /**
   * Subclasses pass how many observable local fields the base class must track;
   * FragmentGuestRegistrationBottomSheetViewBindingImpl passes 0.
   */
  protected FragmentGuestRegistrationBottomSheetViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGuestRegistrationBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, so the layout id is named in only two inflate
    // paths.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
    // layout params even when not attaching.
    return ViewDataBinding.<FragmentGuestRegistrationBottomSheetViewBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_bottom_sheet_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestRegistrationBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is inflated without parent layout params and is left detached.
    return ViewDataBinding.<FragmentGuestRegistrationBottomSheetViewBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_bottom_sheet_view, null, false, component);
  }

  public static FragmentGuestRegistrationBottomSheetViewBinding bind(@NonNull View view) {
    // Expects a view inflated from this same layout, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestRegistrationBottomSheetViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuestRegistrationBottomSheetViewBinding)bind(component, view, R.layout.fragment_guest_registration_bottom_sheet_view);
  }
}
