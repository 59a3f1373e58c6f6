/*
 * Gives typed access to every view of the guest add/edit form and holds the eight variables its
 * layout expressions read. The constructor receives the views from a subclass in a fixed parameter
 * order. Each variable has an abstract setter, which a subclass implements so the expressions run
 * again, and a getter that returns the stored field. The static inflate and bind methods create
 * the binding for fragment_guest_registration_add_edit, chaining to DataBindingUtil's default
 * component.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.ToolbarView;

/**
 * Base binding for the guest add/edit form: the views by id and the variables the form binds.
 */
public abstract class FragmentGuestRegistrationAddEditBinding extends ViewDataBinding {
  /**
   * Text inputs use the project's EditTextField, but grAeStartEdittext and grAeEndEdittext further
   * down are plain TextViews despite their names.
   */
  @NonNull
  public final EditTextField grAeCompanyNameEdittext;

  @NonNull
  public final TextView grAeCompanyNameHeader;

  @NonNull
  public final RadioButton grAeCompanyRadioButton;

  @NonNull
  public final LinearLayout grAeConfigContainer;

  @NonNull
  public final LinearLayout grAeContainer;

  /**
   * A ConstraintLayout helper that other views anchor to; it draws nothing.
   */
  @NonNull
  public final Guideline grAeDateCenterGuideline;

  @NonNull
  public final TextView grAeEndEdittext;

  @NonNull
  public final TextView grAeEndHeader;

  @NonNull
  public final EditTextField grAeFirstNameEdittext;

  @NonNull
  public final TextView grAeFirstNameHeader;

  @NonNull
  public final LinearLayout grAeGuestInfoContainer;

  @NonNull
  public final RadioButton grAeGuestRadioButton;

  @NonNull
  public final Button grAeImportContactButton;

  @NonNull
  public final EditTextField grAeLastNameEdittext;

  @NonNull
  public final TextView grAeLastNameHeader;

  @NonNull
  public final EditTextField grAeNoteEdittext;

  @NonNull
  public final TextView grAeNoteHeader;

  /**
   * A platform Switch, so its checked state is read with isChecked().
   */
  @NonNull
  public final Switch grAePermanentSwitch;

  @NonNull
  public final ImageView grAePreviewBackgroundImage;

  @NonNull
  public final ConstraintLayout grAePreviewContainer;

  /**
   * A binding for an included layout rather than a View; that layout's own views and variables are
   * reached through this GuestRegistrationGuestItemBinding.
   */
  @NonNull
  public final GuestRegistrationGuestItemBinding grAePreviewView;

  @NonNull
  public final RadioGroup grAeRadioGroup;

  @NonNull
  public final Button grAeSaveButton;

  @NonNull
  public final ScrollView grAeScrollView;

  @NonNull
  public final TextView grAeStartEdittext;

  @NonNull
  public final TextView grAeStartHeader;

  @NonNull
  public final Button grAeTodayButton;

  @NonNull
  public final Button grAeTommButton;

  @NonNull
  public final ToolbarView grAeToolbarView;

  /**
   * Set with setFragment so that layout expressions can call methods on the form's fragment.
   */
  @Bindable
  protected GuestRegistrationAddEditFragment mFragment;

  /**
   * Primitive booleans start out false, so expressions that read mCompanyEnabled, mEndDateEnabled
   * or mPermanentEnabled see false until their setters run.
   */
  @Bindable
  protected boolean mCompanyEnabled;

  /**
   * Typed with the fragment's nested listener interface; null until setListener is called.
   */
  @Bindable
  protected GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener mListener;

  /**
   * A path string that is null until setPreviewBackgroundImagePath is called.
   */
  @Bindable
  protected String mPreviewBackgroundImagePath;

  /**
   * The mode enum nested in GuestRegistrationAddEditFragment; expressions that compare it see null
   * until setMode runs.
   */
  @Bindable
  protected GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mMode;

  @Bindable
  protected boolean mEndDateEnabled;

  @Bindable
  protected boolean mPermanentEnabled;

  /**
   * The guest whose values the form binds; null until setGuest is called.
   */
  @Bindable
  protected GuestRegistrationGuest mGuest;

  /**
   * Each parameter is assigned one to one to the field of the same name, so a subclass must pass
   * the views in exactly this order; swapping two views of the same type would go unnoticed by the
   * compiler.
   */
  protected FragmentGuestRegistrationAddEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditTextField grAeCompanyNameEdittext,
      TextView grAeCompanyNameHeader,
      RadioButton grAeCompanyRadioButton,
      LinearLayout grAeConfigContainer,
      LinearLayout grAeContainer,
      Guideline grAeDateCenterGuideline,
      TextView grAeEndEdittext,
      TextView grAeEndHeader,
      EditTextField grAeFirstNameEdittext,
      TextView grAeFirstNameHeader,
      LinearLayout grAeGuestInfoContainer,
      RadioButton grAeGuestRadioButton,
      Button grAeImportContactButton,
      EditTextField grAeLastNameEdittext,
      TextView grAeLastNameHeader,
      EditTextField grAeNoteEdittext,
      TextView grAeNoteHeader,
      Switch grAePermanentSwitch,
      ImageView grAePreviewBackgroundImage,
      ConstraintLayout grAePreviewContainer,
      GuestRegistrationGuestItemBinding grAePreviewView,
      RadioGroup grAeRadioGroup,
      Button grAeSaveButton,
      ScrollView grAeScrollView,
      TextView grAeStartEdittext,
      TextView grAeStartHeader,
      Button grAeTodayButton,
      Button grAeTommButton,
      ToolbarView grAeToolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grAeCompanyNameEdittext = grAeCompanyNameEdittext;
    this.grAeCompanyNameHeader = grAeCompanyNameHeader;
    this.grAeCompanyRadioButton = grAeCompanyRadioButton;
    this.grAeConfigContainer = grAeConfigContainer;
    this.grAeContainer = grAeContainer;
    this.grAeDateCenterGuideline = grAeDateCenterGuideline;
    this.grAeEndEdittext = grAeEndEdittext;
    this.grAeEndHeader = grAeEndHeader;
    this.grAeFirstNameEdittext = grAeFirstNameEdittext;
    this.grAeFirstNameHeader = grAeFirstNameHeader;
    this.grAeGuestInfoContainer = grAeGuestInfoContainer;
    this.grAeGuestRadioButton = grAeGuestRadioButton;
    this.grAeImportContactButton = grAeImportContactButton;
    this.grAeLastNameEdittext = grAeLastNameEdittext;
    this.grAeLastNameHeader = grAeLastNameHeader;
    this.grAeNoteEdittext = grAeNoteEdittext;
    this.grAeNoteHeader = grAeNoteHeader;
    this.grAePermanentSwitch = grAePermanentSwitch;
    this.grAePreviewBackgroundImage = grAePreviewBackgroundImage;
    this.grAePreviewContainer = grAePreviewContainer;
    this.grAePreviewView = grAePreviewView;
    this.grAeRadioGroup = grAeRadioGroup;
    this.grAeSaveButton = grAeSaveButton;
    this.grAeScrollView = grAeScrollView;
    this.grAeStartEdittext = grAeStartEdittext;
    this.grAeStartHeader = grAeStartHeader;
    this.grAeTodayButton = grAeTodayButton;
    this.grAeTommButton = grAeTommButton;
    this.grAeToolbarView = grAeToolbarView;
  }

  /**
   * Abstract so the subclass can store the value and mark the expressions that use it for
   * rebinding; the same holds for every setter below.
   */
  public abstract void setFragment(@Nullable GuestRegistrationAddEditFragment fragment);

  @Nullable
  public GuestRegistrationAddEditFragment getFragment() {
    return mFragment;
  }

  public abstract void setCompanyEnabled(boolean companyEnabled);

  /**
   * Like every getter here, returns the last value passed to the matching setter, with no lookup.
   */
  public boolean getCompanyEnabled() {
    return mCompanyEnabled;
  }

  public abstract void setListener(@Nullable GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener listener);

  @Nullable
  public GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener getListener() {
    return mListener;
  }

  public abstract void setPreviewBackgroundImagePath(@Nullable String previewBackgroundImagePath);

  @Nullable
  public String getPreviewBackgroundImagePath() {
    return mPreviewBackgroundImagePath;
  }

  public abstract void setMode(@Nullable GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mode);

  @Nullable
  public GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode getMode() {
    return mMode;
  }

  public abstract void setEndDateEnabled(boolean endDateEnabled);

  public boolean getEndDateEnabled() {
    return mEndDateEnabled;
  }

  public abstract void setPermanentEnabled(boolean permanentEnabled);

  public boolean getPermanentEnabled() {
    return mPermanentEnabled;
  }

  public abstract void setGuest(@Nullable GuestRegistrationGuest guest);

  @Nullable
  public GuestRegistrationGuest getGuest() {
    return mGuest;
  }

  /**
   * Chains to the four-argument form with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_guest_registration_add_edit; attachToRoot decides whether the new root is
    // added to root.
    return ViewDataBinding.<FragmentGuestRegistrationAddEditBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentGuestRegistrationAddEditBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static FragmentGuestRegistrationAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to build, and the cast assumes the view
    // came from this layout.
    return (FragmentGuestRegistrationAddEditBinding)bind(component, view, R.layout.fragment_guest_registration_add_edit);
  }
}
