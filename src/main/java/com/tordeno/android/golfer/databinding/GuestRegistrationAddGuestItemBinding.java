/*
 * Entry points for the guest_registration_add_guest_item layout. Overloads without a component
 * insert DataBindingUtil's default component and forward to the component-taking overloads marked
 * deprecated, which pass the layout id to ViewDataBinding. The returned binding wraps only the
 * root, since the layout has no ids or variables.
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
public abstract class GuestRegistrationAddGuestItemBinding extends ViewDataBinding {
  /**
   * Receives the local field count from the Impl subclass, which passes 0.
   */
  protected GuestRegistrationAddGuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuestRegistrationAddGuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // May pass a null component when no default component has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuestRegistrationAddGuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every three-argument or four-argument inflate produces this
    // layout.
    return ViewDataBinding.<GuestRegistrationAddGuestItemBinding>inflateInternal(inflater, R.layout.guest_registration_add_guest_item, root, attachToRoot, component);
  }

  @NonNull
  public static GuestRegistrationAddGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuestRegistrationAddGuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GuestRegistrationAddGuestItemBinding>inflateInternal(inflater, R.layout.guest_registration_add_guest_item, null, false, component);
  }

  public static GuestRegistrationAddGuestItemBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of this layout, since the result is
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuestRegistrationAddGuestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for the view is looked up with this layout id and cast; a mismatched layout
    // fails the cast.
    return (GuestRegistrationAddGuestItemBinding)bind(component, view, R.layout.guest_registration_add_guest_item);
  }
}
