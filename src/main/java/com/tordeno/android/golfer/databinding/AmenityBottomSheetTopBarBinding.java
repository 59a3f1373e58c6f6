/*
 * Abstract binding for the amenity bottom-sheet top bar layout. It keeps final references to eight
 * of the layout's views and six bindable values: loading, mode, showPrevious, showNext,
 * showTitleProgressBar and title. Getters here return the stored values, while setters are left to
 * a subclass that records the change and updates the views. Static inflate and bind methods build
 * an instance for layout amenity_bottom_sheet_top_bar. The non-deprecated overloads supply the
 * default DataBindingComponent and delegate to the deprecated ones.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

public abstract class AmenityBottomSheetTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amenityBottomContainer;

  @NonNull
  public final CustomTextView amenityBottomSheetComponentNameTextView;

  @NonNull
  public final View amenityBottomSheetHandleView;

  @NonNull
  public final Guideline amenityBottomSheetInfoBottomGuideline;

  @NonNull
  public final ProgressBar amenityBottomSheetInfoProgressBar;

  @NonNull
  public final Guideline amenityBottomSheetInfoTopGuideline;

  @NonNull
  public final ImageButton amenityBottomSheetNextImageButton;

  @NonNull
  public final ImageButton amenityBottomSheetPreviousImageButton;

  /**
   * Protected so a subclass's binding pass can read it directly. The getter returns the last value
   * set, which the views show only after a rebind has run.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * An int code rather than an enum; the implementation compares it with constants in
   * AmenityBindingAdapter.
   */
  @Bindable
  protected int mMode;

  @Bindable
  protected boolean mShowPrevious;

  @Bindable
  protected boolean mShowNext;

  @Bindable
  protected boolean mShowTitleProgressBar;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored once and never reassigned.
   */
  protected AmenityBottomSheetTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amenityBottomContainer, CustomTextView amenityBottomSheetComponentNameTextView,
      View amenityBottomSheetHandleView, Guideline amenityBottomSheetInfoBottomGuideline,
      ProgressBar amenityBottomSheetInfoProgressBar, Guideline amenityBottomSheetInfoTopGuideline,
      ImageButton amenityBottomSheetNextImageButton, ImageButton amenityBottomSheetPreviousImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityBottomContainer = amenityBottomContainer;
    this.amenityBottomSheetComponentNameTextView = amenityBottomSheetComponentNameTextView;
    this.amenityBottomSheetHandleView = amenityBottomSheetHandleView;
    this.amenityBottomSheetInfoBottomGuideline = amenityBottomSheetInfoBottomGuideline;
    this.amenityBottomSheetInfoProgressBar = amenityBottomSheetInfoProgressBar;
    this.amenityBottomSheetInfoTopGuideline = amenityBottomSheetInfoTopGuideline;
    this.amenityBottomSheetNextImageButton = amenityBottomSheetNextImageButton;
    this.amenityBottomSheetPreviousImageButton = amenityBottomSheetPreviousImageButton;
  }

  /**
   * Each implementation of these abstract setters is expected to store the value, mark it dirty
   * and request a rebind.
   */
  public abstract void setLoading(boolean loading);

  public int getMode() {
    return mMode;
  }

  public abstract void setMode(int mode);

  public boolean getLoading() {
    return mLoading;
  }

  public boolean getShowPrevious() {
    return mShowPrevious;
  }

  public abstract void setShowPrevious(boolean showPrevious);

  public boolean getShowNext() {
    return mShowNext;
  }

  public abstract void setShowNext(boolean showNext);

  public boolean getShowTitleProgressBar() {
    return mShowTitleProgressBar;
  }

  public abstract void setShowTitleProgressBar(boolean showTitleProgressBar);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the fixed layout id, so the result always describes
    // amenity_bottom_sheet_top_bar.
    return ViewDataBinding.<AmenityBottomSheetTopBarBinding>inflateInternal(inflater, R.layout.amenity_bottom_sheet_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmenityBottomSheetTopBarBinding>inflateInternal(inflater, R.layout.amenity_bottom_sheet_top_bar, null, false, component);
  }

  @NonNull
  public static AmenityBottomSheetTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityBottomSheetTopBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AmenityBottomSheetTopBarBinding)bind(component, view, R.layout.amenity_bottom_sheet_top_bar);
  }
}
