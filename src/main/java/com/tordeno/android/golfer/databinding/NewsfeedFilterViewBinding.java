/*
 * Declares the typed view holder for the newsfeed filter dialog. It exposes the dialog's title,
 * dividers, centre guideline, two labelled switches and the positive and negative buttons. It also
 * holds two bindable inputs: the owning NewsfeedFilterDialogFragment and a NewsfeedFilter.
 * Instances come from inflate, which builds the newsfeed_filter_view layout, or from bind on a
 * view that is already inflated; a concrete subclass implements setParent and setFilter and turns
 * them into view updates.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.NewsfeedFilter;
import com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment;
import com.tordeno.android.widget.CustomTextView;

public abstract class NewsfeedFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final View nDialogButtonDivider;

  @NonNull
  public final View nFilterButtonsTopDivider;

  @NonNull
  public final Guideline nFilterCenterGuideline;

  @NonNull
  public final CustomTextView nFilterDialogTitle;

  @NonNull
  public final View nFilterDialogTitleDivider;

  @NonNull
  public final SwitchCompat nFilterGaSwitch;

  @NonNull
  public final TextView nFilterGaTextview;

  @NonNull
  public final LinearLayout nFilterLinearLayout;

  @NonNull
  public final Button nFilterNegativeButton;

  @NonNull
  public final Button nFilterPositiveButton;

  @NonNull
  public final SwitchCompat nFilterReSwitch;

  @NonNull
  public final TextView nFilterReTextview;

  /**
   * Readable through getParent; only the concrete subclass's setParent writes it.
   */
  @Bindable
  protected NewsfeedFilterDialogFragment mParent;

  @Bindable
  protected NewsfeedFilter mFilter;

  /**
   * Stores view references that the subclass has already located in the newsfeed_filter_view
   * layout, matched by position in this parameter list; _localFieldCount sets how many observable
   * objects the base class can watch.
   */
  protected NewsfeedFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View nDialogButtonDivider, View nFilterButtonsTopDivider, Guideline nFilterCenterGuideline,
      CustomTextView nFilterDialogTitle, View nFilterDialogTitleDivider, SwitchCompat nFilterGaSwitch,
      TextView nFilterGaTextview, LinearLayout nFilterLinearLayout, Button nFilterNegativeButton,
      Button nFilterPositiveButton, SwitchCompat nFilterReSwitch, TextView nFilterReTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nDialogButtonDivider = nDialogButtonDivider;
    this.nFilterButtonsTopDivider = nFilterButtonsTopDivider;
    this.nFilterCenterGuideline = nFilterCenterGuideline;
    this.nFilterDialogTitle = nFilterDialogTitle;
    this.nFilterDialogTitleDivider = nFilterDialogTitleDivider;
    this.nFilterGaSwitch = nFilterGaSwitch;
    this.nFilterGaTextview = nFilterGaTextview;
    this.nFilterLinearLayout = nFilterLinearLayout;
    this.nFilterNegativeButton = nFilterNegativeButton;
    this.nFilterPositiveButton = nFilterPositiveButton;
    this.nFilterReSwitch = nFilterReSwitch;
    this.nFilterReTextview = nFilterReTextview;
  }

  public abstract void setParent(@Nullable NewsfeedFilterDialogFragment parent);

  @Nullable
  public NewsfeedFilterDialogFragment getParent() {
    return mParent;
  }

  public abstract void setFilter(@Nullable NewsfeedFilter filter);

  @Nullable
  public NewsfeedFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false, the caller must add
    // the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsfeedFilterViewBinding>inflateInternal(inflater, R.layout.newsfeed_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view with a null parent and attachToRoot false, so the root has no parent layout
    // params until it is placed somewhere.
    return ViewDataBinding.<NewsfeedFilterViewBinding>inflateInternal(inflater, R.layout.newsfeed_filter_view, null, false, component);
  }

  public static NewsfeedFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsfeedFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the newsfeed_filter_view layout id, so the cast holds only for a
    // view inflated from that layout.
    return (NewsfeedFilterViewBinding)bind(component, view, R.layout.newsfeed_filter_view);
  }
}
