/*
 * Declares the binding for the amenity confirmation header. It exposes four view references:
 * component, date and time text views and a circular icon. It also holds two bindable variables, a
 * logo URL and a reservation request. Getters read the protected fields directly, and setters are
 * abstract so the concrete binding can mark its dirty bits and schedule a rebind. Every static
 * inflate and bind helper resolves to the amenity_confirmation_header_view layout; overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AmenityConfirmationHeaderViewBinding extends ViewDataBinding {

  @NonNull public final CustomTextView arConfirmationComponentTv;

  @NonNull public final CustomTextView arConfirmationDateTv;

  @NonNull public final CircleImageView arConfirmationIconIv;

  @NonNull public final CustomTextView arConfirmationTimeTv;

   /**
    * Last value given to setAmenityLogoUrl, possibly null; it decides both the icon's visibility
    * and which image it loads.
    */
   @Bindable
	protected String mAmenityLogoUrl;

   /**
    * Last reservation request given to setRequest; its name, start and end fields feed the three
    * text views.
    */
   @Bindable
	protected AmenityReservationRequest mRequest;

  /**
   * The view arguments are stored as given, in the order the concrete binding pulls them from its
   * bindings array; _localFieldCount is passed through to the base class.
   */
  protected AmenityConfirmationHeaderViewBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull CustomTextView arConfirmationComponentTv,
      @NonNull CustomTextView arConfirmationDateTv, @NonNull CircleImageView arConfirmationIconIv,
      @NonNull CustomTextView arConfirmationTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arConfirmationComponentTv = arConfirmationComponentTv;
    this.arConfirmationDateTv = arConfirmationDateTv;
    this.arConfirmationIconIv = arConfirmationIconIv;
    this.arConfirmationTimeTv = arConfirmationTimeTv;
  }

	/**
	 * Reads the field without triggering a rebind, so it returns the newest value even before
	 * executeBindings has applied it to the views.
	 */
	public AmenityReservationRequest getRequest() {
		return  this.mRequest;
	}

	public abstract void setRequest(@Nullable AmenityReservationRequest request);

	public String getAmenityLogoUrl() {
		return  this.mAmenityLogoUrl;
	}

	public abstract void setAmenityLogoUrl(@Nullable String amenityLogoUrl);

  /**
   * Uses standard LayoutInflater rules: when attachToRoot is false the parent only supplies layout
   * parameters, and the returned binding's root is not added to it.
   */
  @NonNull
  public static AmenityConfirmationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use
   * {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static AmenityConfirmationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding type.
    return (AmenityConfirmationHeaderViewBinding)ViewDataBinding.<AmenityConfirmationHeaderViewBinding>inflateInternal(inflater, com.tordeno.android.golfer.R.layout.amenity_confirmation_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityConfirmationHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AmenityConfirmationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root, which gets no layout
    // parameters from a parent.
    return (AmenityConfirmationHeaderViewBinding)ViewDataBinding.<AmenityConfirmationHeaderViewBinding>inflateInternal(inflater, com.tordeno.android.golfer.R.layout.amenity_confirmation_header_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static AmenityConfirmationHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(android.view.View)}.
   */
  @Deprecated
  public static AmenityConfirmationHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base lookup choose the matching concrete binding for the given view.
    return (AmenityConfirmationHeaderViewBinding)bind(component, view, com.tordeno.android.golfer.R.layout.amenity_confirmation_header_view);
  }
}
