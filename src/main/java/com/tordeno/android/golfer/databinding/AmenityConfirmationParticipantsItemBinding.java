/*
 * Declares the binding for one participant row on the confirmation screen. It exposes three views:
 * a circular avatar image, a name text view and a remove icon. It also holds two bindable
 * variables, the participant and a fallback avatar URL. Getters return the stored fields, and
 * setters are abstract so the concrete binding can flag changes and rebind. Every static inflate
 * and bind helper targets the amenity_confirmation_participants_item layout, using
 * DataBindingUtil's default component when none is supplied.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AmenityConfirmationParticipantsItemBinding extends ViewDataBinding {

  @NonNull public final CircleImageView amenityConfirmParticipantImageView;

  @NonNull public final CustomTextView amenityConfirmParticipantTextView;

  /**
   * Has no binding expression of its own; it is exposed as a public final field so callers can
   * reach it directly.
   */
  @NonNull public final ImageView amenityRemoveParticipantImageView;

   /**
    * URL loaded into the avatar when the participant's own avatar path is not accepted.
    */
   @Bindable
	protected String mDefaultParticipantUrl;

   /**
    * Participant whose names and avatar path fill the row; may be null.
    */
   @Bindable
	protected AmenityAttendee mParticipant;

  /**
   * The three views are stored in the order the concrete binding casts them from its bindings
   * array.
   */
  protected AmenityConfirmationParticipantsItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull CircleImageView amenityConfirmParticipantImageView,
      @NonNull CustomTextView amenityConfirmParticipantTextView,
      @NonNull ImageView amenityRemoveParticipantImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityConfirmParticipantImageView = amenityConfirmParticipantImageView;
    this.amenityConfirmParticipantTextView = amenityConfirmParticipantTextView;
    this.amenityRemoveParticipantImageView = amenityRemoveParticipantImageView;
  }

	/**
	 * Returns the stored field without waiting for a pending rebind.
	 */
	public AmenityAttendee getParticipant() {
		return  this.mParticipant;
	}

	public abstract void setParticipant(@Nullable AmenityAttendee participant);

	public String getDefaultParticipantUrl() {
		return  this.mDefaultParticipantUrl;
	}

	public abstract void setDefaultParticipantUrl(@Nullable String defaultParticipantUrl);

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the returned root
   * stays unattached.
   */
  @NonNull
  public static AmenityConfirmationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static AmenityConfirmationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast is valid only because this layout id maps to this binding type.
    return (AmenityConfirmationParticipantsItemBinding)ViewDataBinding.<AmenityConfirmationParticipantsItemBinding>inflateInternal(inflater, com.tordeno.android.golfer.R.layout.amenity_confirmation_participants_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityConfirmationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AmenityConfirmationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return (AmenityConfirmationParticipantsItemBinding)ViewDataBinding.<AmenityConfirmationParticipantsItemBinding>inflateInternal(inflater, com.tordeno.android.golfer.R.layout.amenity_confirmation_participants_item, null, false, component);
  }

  /**
   * Wraps an already inflated row view instead of creating a new one.
   */
  public static AmenityConfirmationParticipantsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(android.view.View)}.
   */
  @Deprecated
  public static AmenityConfirmationParticipantsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base lookup choose the matching concrete binding.
    return (AmenityConfirmationParticipantsItemBinding)bind(component, view, com.tordeno.android.golfer.R.layout.amenity_confirmation_participants_item);
  }
}
