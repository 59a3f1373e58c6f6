/*
 * Declares the typed view holder for one guest row in the guest registration list. It keeps direct
 * references to the row's name, access, config and status views, and three bindable inputs: the
 * end-date flag, the click listener and the guest. A concrete subclass turns those inputs into
 * view updates. Callers get an instance from inflate, which builds the row from the
 * guest_registration_guest_item layout, or from bind, which wraps a view that is already inflated;
 * the abstract setters then push data in before the row is shown.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.widget.CustomTextView;

public abstract class GuestRegistrationGuestItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView grGuestAccess;

  @NonNull
  public final CustomTextView grGuestConfig;

  @NonNull
  public final LinearLayout grGuestInfoContainer;

  @NonNull
  public final CustomTextView grGuestName;

  @NonNull
  public final LinearLayout grGuestStatusContainer;

  @NonNull
  public final ImageView grGuestStatusIcon;

  /**
   * Read back by getEndDateEnabled; only the concrete subclass's setter writes it.
   */
  @Bindable
  protected boolean mEndDateEnabled;

  @Bindable
  protected GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener mClickListener;

  @Bindable
  protected GuestRegistrationGuest mGuest;

  /**
   * Receives view references that the subclass has already located in the inflated layout;
   * _localFieldCount tells the base class how many observable objects it may watch at once.
   */
  protected GuestRegistrationGuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView grGuestAccess, CustomTextView grGuestConfig, LinearLayout grGuestInfoContainer,
      CustomTextView grGuestName, LinearLayout grGuestStatusContainer, ImageView grGuestStatusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grGuestAccess = grGuestAccess;
    this.grGuestConfig = grGuestConfig;
    this.grGuestInfoContainer = grGuestInfoContainer;
    this.grGuestName = grGuestName;
    this.grGuestStatusContainer = grGuestStatusContainer;
    this.grGuestStatusIcon = grGuestStatusIcon;
  }

  public abstract void setEndDateEnabled(boolean endDateEnabled);

  public boolean getEndDateEnabled() {
    return mEndDateEnabled;
  }

  public abstract void setClickListener(@Nullable GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener clickListener);

  @Nullable
  public GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGuest(@Nullable GuestRegistrationGuest guest);

  @Nullable
  public GuestRegistrationGuest getGuest() {
    return mGuest;
  }

  @NonNull
  public static GuestRegistrationGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so rows built here use whatever component the
    // app registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuestRegistrationGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to compute layout params, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<GuestRegistrationGuestItemBinding>inflateInternal(inflater, R.layout.guest_registration_guest_item, root, attachToRoot, component);
  }

  @NonNull
  public static GuestRegistrationGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuestRegistrationGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<GuestRegistrationGuestItemBinding>inflateInternal(inflater, R.layout.guest_registration_guest_item, null, false, component);
  }

  public static GuestRegistrationGuestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuestRegistrationGuestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the guest_registration_guest_item layout id, so the cast holds
    // only for a view inflated from that layout.
    return (GuestRegistrationGuestItemBinding)bind(component, view, R.layout.guest_registration_guest_item);
  }
}
