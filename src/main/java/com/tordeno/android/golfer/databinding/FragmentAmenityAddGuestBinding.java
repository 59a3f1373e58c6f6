/*
 * Declares the binding type for the add-guest form. It holds final references to the toolbar, four
 * header labels, four edit fields (first name, last name, email, phone) and the add button, plus
 * the bindable guest that a subclass stores and binds. Each inflate and bind factory ends in a
 * ViewDataBinding call keyed by the fragment_amenity_add_guest layout. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.ToolbarView;

public abstract class FragmentAmenityAddGuestBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can assign it in setGuest and read it during its
   * binding pass; getGuest returns it.
   */
  @Bindable
  protected AmenityAttendee mGuest;

  public final Button amenityAddGuestAddButton;

  public final EditTextField amenityAddGuestEmailEtf;

  public final TextView amenityAddGuestEmailHeaderTv;

  public final EditTextField amenityAddGuestFirstNameEtf;

  public final TextView amenityAddGuestFirstNameHeaderTv;

  public final EditTextField amenityAddGuestLastNameEtf;

  public final TextView amenityAddGuestLastNameHeaderTv;

  public final EditTextField amenityAddGuestPhoneEtf;

  public final TextView amenityAddGuestPhoneHeaderTv;

  public final ToolbarView amenityAddGuestToolbarView;

  /**
   * Callers must pass the views in this exact order; the subclass constructor fills these
   * parameters from its slot array in the same order.
   */
  protected FragmentAmenityAddGuestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button amenityAddGuestAddButton, EditTextField amenityAddGuestEmailEtf,
      TextView amenityAddGuestEmailHeaderTv, EditTextField amenityAddGuestFirstNameEtf,
      TextView amenityAddGuestFirstNameHeaderTv, EditTextField amenityAddGuestLastNameEtf,
      TextView amenityAddGuestLastNameHeaderTv, EditTextField amenityAddGuestPhoneEtf,
      TextView amenityAddGuestPhoneHeaderTv, ToolbarView amenityAddGuestToolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityAddGuestAddButton = amenityAddGuestAddButton;
    this.amenityAddGuestEmailEtf = amenityAddGuestEmailEtf;
    this.amenityAddGuestEmailHeaderTv = amenityAddGuestEmailHeaderTv;
    this.amenityAddGuestFirstNameEtf = amenityAddGuestFirstNameEtf;
    this.amenityAddGuestFirstNameHeaderTv = amenityAddGuestFirstNameHeaderTv;
    this.amenityAddGuestLastNameEtf = amenityAddGuestLastNameEtf;
    this.amenityAddGuestLastNameHeaderTv = amenityAddGuestLastNameHeaderTv;
    this.amenityAddGuestPhoneEtf = amenityAddGuestPhoneEtf;
    this.amenityAddGuestPhoneHeaderTv = amenityAddGuestPhoneHeaderTv;
    this.amenityAddGuestToolbarView = amenityAddGuestToolbarView;
  }

  /**
   * Implementations are expected to store the guest, mark it dirty and request a rebind so the
   * form fields pick up its values.
   */
  public abstract void setGuest(@Nullable AmenityAttendee guest);

  @Nullable
  public AmenityAttendee getGuest() {
    return mGuest;
  }

  @NonNull
  public static FragmentAmenityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmenityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityAddGuestBinding>inflateInternal(inflater, R.layout.fragment_amenity_add_guest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmenityAddGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmenityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityAddGuestBinding>inflateInternal(inflater, R.layout.fragment_amenity_add_guest, null, false, component);
  }

  public static FragmentAmenityAddGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmenityAddGuestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_amenity_add_guest, since
    // ViewDataBinding.bind picks the binding type by that layout id.
    return (FragmentAmenityAddGuestBinding)bind(component, view, R.layout.fragment_amenity_add_guest);
  }
}
