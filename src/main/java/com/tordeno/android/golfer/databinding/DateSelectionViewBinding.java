/*
 * Gives typed access to the views of the date selection layout and two bound variables: the date
 * shown and the DateSelectionDialogFragment that owns the view. The setters are abstract so a
 * subclass can refresh the layout's expressions, while the getters return the stored values. The
 * static methods inflate or bind the date_selection_view layout.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.DateSelectionDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

import java.util.Date;

public abstract class DateSelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dsvButtonsLinearLayout;

  @NonNull
  public final DatePicker dsvDatePicker;

  @NonNull
  public final CustomTextView dsvTitleTextView;

  /**
   * Null until setDate is called, so expressions that read it see null until then.
   */
  @Bindable
  protected Date mDate;

  /**
   * Lets layout expressions call into the owning dialog fragment.
   */
  @Bindable
  protected DateSelectionDialogFragment mParent;

  /**
   * The views arrive in this order from the subclass and stay fixed for the binding's life.
   */
  protected DateSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dsvButtonsLinearLayout, DatePicker dsvDatePicker, CustomTextView dsvTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvButtonsLinearLayout = dsvButtonsLinearLayout;
    this.dsvDatePicker = dsvDatePicker;
    this.dsvTitleTextView = dsvTitleTextView;
  }

  /**
   * A subclass stores the date and marks the expressions that use it for rebinding.
   */
  public abstract void setDate(@Nullable Date date);

  @Nullable
  public Date getDate() {
    return mDate;
  }

  public abstract void setParent(@Nullable DateSelectionDialogFragment parent);

  @Nullable
  public DateSelectionDialogFragment getParent() {
    return mParent;
  }

  /**
   * Chains to the four-argument form with the default component.
   */
  @NonNull
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DateSelectionViewBinding>inflateInternal(inflater, R.layout.date_selection_view, root, attachToRoot, component);
  }

  @NonNull
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<DateSelectionViewBinding>inflateInternal(inflater, R.layout.date_selection_view, null, false, component);
  }

  public static DateSelectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSelectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from date_selection_view.
    return (DateSelectionViewBinding)bind(component, view, R.layout.date_selection_view);
  }
}
