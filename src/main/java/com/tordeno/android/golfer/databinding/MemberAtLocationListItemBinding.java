/*
 * Typed access to the member_at_location_list_item layout. The short overloads add
 * DataBindingUtil's default component and forward, and the component-taking overloads pass the
 * layout id to ViewDataBinding to inflate or bind. Since the layout has no ids or variables, the
 * binding offers only its root view.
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
public abstract class MemberAtLocationListItemBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes 0 here, so the base class keeps no slots for observed fields.
   */
  protected MemberAtLocationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every three-argument or four-argument inflate of this type ends here with this layout id.
    return ViewDataBinding.<MemberAtLocationListItemBinding>inflateInternal(inflater, R.layout.member_at_location_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MemberAtLocationListItemBinding>inflateInternal(inflater, R.layout.member_at_location_list_item, null, false, component);
  }

  public static MemberAtLocationListItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the overload below casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberAtLocationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that belongs to a different layout makes this cast throw ClassCastException.
    return (MemberAtLocationListItemBinding)bind(component, view, R.layout.member_at_location_list_item);
  }
}
