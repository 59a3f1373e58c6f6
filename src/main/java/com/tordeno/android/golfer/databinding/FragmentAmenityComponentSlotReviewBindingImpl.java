/*
 * Keeps the slot review views in sync with an AmenityViewModel. Setters and LiveData callbacks
 * only set bits in a dirty mask and request a rebind; executeBindings later reads the model and
 * writes to the views. Bit 0x1 marks the included top bar, 0x2 the current slot LiveData, 0x4 the
 * neighboring slots LiveData, 0x8 a new view model, and 0x10 a full invalidate, which also applies
 * the brand fonts and colors. The two LiveData objects are observed under local field ids 1 and 2
 * and are re-registered on each pass that reads them. The top bar receives the parent's values
 * before its own pass runs.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class FragmentAmenityComponentSlotReviewBindingImpl extends FragmentAmenityComponentSlotReviewBinding {
  /**
   * Describes the one include: the top bar at binding index 6 sits inside the root at index 0, out
   * of 7 collected views.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"amenity_bottom_sheet_top_bar"},
        new int[] {6},
        new int[] {R.layout.amenity_bottom_sheet_top_bar});
    // No view is looked up by id alone, so every bound view is found through its layout tag or the
    // include.
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces the mask with 0x10
   * before any pass runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAmenityComponentSlotReviewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the 7 views from the inflated tree with the include table and passes them to the
    // private constructor by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAmenityComponentSlotReviewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 3 matches the three observed field ids in onFieldChange; index 4 is the cancel
    // button, 3 continue, 2 date, 5 progress, 1 time and 6 the top bar.
    super(bindingComponent, root, 3, (android.widget.Button) bindings[4], (android.widget.Button) bindings[3], (com.tordeno.android.widget.CustomTextView) bindings[2], (android.widget.ProgressBar) bindings[5], (com.tordeno.android.widget.CustomTextView) bindings[1], (com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBinding) bindings[6]);
    // Clears the layout tags that mapBindings used to find each view, so no bound view keeps a
    // leftover tag.
    this.amenityComponentReviewCancelButton.setTag(null);
    this.amenityComponentReviewContinueButton.setTag(null);
    this.amenityComponentReviewDateTextView.setTag(null);
    this.amenityComponentReviewProgressBar.setTag(null);
    this.amenityComponentReviewTimeTextView.setTag(null);
    // Links the top bar binding to this one as its container, so changes in the top bar can reach
    // this binding.
    setContainedBinding(this.amenityComponentSlotsTopBarReviewLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on that view can return the existing
    // binding.
    setRootTag(root);
    // Schedules the first full pass, so branding, mode and all values are applied once the rebind
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone is enough, because the slot mask 0x1a and the
        // neighbor mask 0x1c both include it.
        mDirtyFlags = 0x10L;
    }
    // Invalidates the top bar too, since this binding sets its title, mode, loading state and
    // arrows.
    amenityComponentSlotsTopBarReviewLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks the lock-guarded mask first and only then asks the top bar, so pending work in
        // either one counts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (amenityComponentSlotsTopBarReviewLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewmodel variable is known here; any other id returns false to tell the caller the
    // value was not applied.
    if (BR.viewmodel == variableId) {
      setViewmodel((com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel Viewmodel) {
    // Stored before the flag, so the next pass reads the new model; a null model makes the slot
    // reads null and the start and end times 0.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Bit 0x8 falls in both 0x1a and 0x1c, so a new model re-reads the current slot and the
        // neighbors but skips the branding block, which needs 0x10.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the top bar observes its LiveData with the same lifecycle as this binding.
    amenityComponentSlotsTopBarReviewLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow the registrations: 0 is the top bar, 1 is currentComponentSlot and 2 is
    // neighboringSlots; an unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeAmenityComponentSlotsTopBarReviewLayout((com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBinding) object, fieldId);
      case 1 :
        return onChangeViewmodelCurrentComponentSlot((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewmodelNeighboringSlots((androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent.NeighborSlots>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAmenityComponentSlotsTopBarReviewLayout(com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBinding AmenityComponentSlotsTopBarReviewLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets a dirty bit; a change to a single property is
    // reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelCurrentComponentSlot(androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot> Viewmodel_currentComponentSlot, int fieldId) {
    // Sets 0x2, which passes only the 0x1a test, so just the date, time range and top bar title
    // are refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelNeighboringSlots(androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent.NeighborSlots>> Viewmodel_neighboringSlots, int fieldId) {
    // Sets 0x4, which passes only the 0x1c test, so just the continue button, progress bar and top
    // bar loading state and arrows are refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask under the lock, so a change flagged during this pass sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelCurrentComponentSlotComponentName = null;
    androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot> viewmodelCurrentComponentSlot = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotEndTime = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotStartTime = 0;
    com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel viewmodel = mViewmodel;
    int viewModeReview = 0;
    java.lang.String viewmodelNeighboringSlotsStatusNameContinueTextViewAndroidStringContinue = null;
    com.tordeno.android.util.Resource.Status viewmodelNeighboringSlotsStatus = null;
    boolean viewmodelNeighboringSlotsStatusNotLoading = false;
    androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent.NeighborSlots>> viewmodelNeighboringSlots = null;
    boolean viewmodelNeighboringSlotsStatusIntermediate = false;
    com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot viewmodelNeighboringSlotsDataPrevious = null;
    boolean previousAvailable = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNeighboringSlotsDataNextNull = false;
    com.tordeno.android.util.Resource viewmodelNeighboringSlotsValue = null;
    com.tordeno.android.golfer.amenities.models.AmenityComponent.NeighborSlots viewmodelNeighboringSlotsData = null;
    com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot viewmodelCurrentComponentSlotValue = null;
    com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot viewmodelNeighboringSlotsDataNext = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNeighboringSlotsDataPreviousNull = false;
    boolean nextAvailable = false;

    // Only invalidateAll sets 0x10, so the review mode is sent to the top bar only on a full pass.
    if ((dirtyFlags & 0x10L) != 0) {
        viewModeReview = com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE;
    }
    if ((dirtyFlags & 0x1eL) != 0) {



            // 0x1a covers a full pass, a new model or a current slot change; any other change
            // leaves the slot values untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewmodel.currentComponentSlot
                    viewmodelCurrentComponentSlot = viewmodel != null ? viewmodel.currentComponentSlot : null;
                    // Re-registers on each read, so a swapped view model moves the observer to the
                    // new LiveData, and null drops it.
                    updateLiveDataRegistration(1, viewmodelCurrentComponentSlot);


                    if (viewmodelCurrentComponentSlot != null) {
                        // read viewmodel.currentComponentSlot.getValue()
                        viewmodelCurrentComponentSlotValue = viewmodelCurrentComponentSlot.getValue();
                    }


                    // Without a slot value the start and end times stay 0 and the name stays null,
                    // and these defaults are still written to the views.
                    if (viewmodelCurrentComponentSlotValue != null) {
                        // read viewmodel.currentComponentSlot.getValue().endTime
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotEndTime = viewmodelCurrentComponentSlotValue.endTime;
                        // read viewmodel.currentComponentSlot.getValue().componentName
                        viewmodelCurrentComponentSlotComponentName = viewmodelCurrentComponentSlotValue.componentName;
                        // read viewmodel.currentComponentSlot.getValue().startTime
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotStartTime = viewmodelCurrentComponentSlotValue.startTime;
                    }
            }
            // 0x1c covers a full pass, a new model or a neighboring slots change.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewmodel.neighboringSlots
                    viewmodelNeighboringSlots = viewmodel != null ? viewmodel.neighboringSlots : null;
                    updateLiveDataRegistration(2, viewmodelNeighboringSlots);


                    if (viewmodelNeighboringSlots != null) {
                        // read viewmodel.neighboringSlots.getValue()
                        viewmodelNeighboringSlotsValue = viewmodelNeighboringSlots.getValue();
                    }


                    // With no Resource value the status stays null and counts as not loading; for
                    // example, the continue button is then enabled and labelled "Continue", while
                    // status LOADING blanks the label.
                    if (viewmodelNeighboringSlotsValue != null) {
                        // read viewmodel.neighboringSlots.getValue().status
                        viewmodelNeighboringSlotsStatus = viewmodelNeighboringSlotsValue.status;
                        // read viewmodel.neighboringSlots.getValue().data
                        viewmodelNeighboringSlotsData = (com.tordeno.android.golfer.amenities.models.AmenityComponent.NeighborSlots) viewmodelNeighboringSlotsValue.data;
                    }


                    // read viewmodel.neighboringSlots.getValue().status == LOADING
                    viewmodelNeighboringSlotsStatusIntermediate = viewmodelNeighboringSlotsStatus == com.tordeno.android.util.Resource.Status.LOADING;
                    // read viewmodel.neighboringSlots.getValue().status != LOADING
                    viewmodelNeighboringSlotsStatusNotLoading = viewmodelNeighboringSlotsStatus != com.tordeno.android.util.Resource.Status.LOADING;


                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewmodelNeighboringSlotsStatusIntermediate){
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // Previous and next are read only when data is present, so a Resource without
                    // data hides both top bar arrows.
                    if (viewmodelNeighboringSlotsData != null) {
                        // read viewmodel.neighboringSlots.getValue().data.previous
                        viewmodelNeighboringSlotsDataPrevious = viewmodelNeighboringSlotsData.previous;
                        // read viewmodel.neighboringSlots.getValue().data.next
                        viewmodelNeighboringSlotsDataNext = viewmodelNeighboringSlotsData.next;
                    }


                    // read viewmodel.neighboringSlots.getValue().data.previous != null
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNeighboringSlotsDataPreviousNull = (viewmodelNeighboringSlotsDataPrevious) != (null);
                    // read status == LOADING ? "" : "Continue"
                    viewmodelNeighboringSlotsStatusNameContinueTextViewAndroidStringContinue = ((viewmodelNeighboringSlotsStatusIntermediate) ? ("") : ("Continue"));
                    // read viewmodel.neighboringSlots.getValue().data.next != null
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNeighboringSlotsDataNextNull = (viewmodelNeighboringSlotsDataNext) != (null);


                    // read viewmodel.neighboringSlots.getValue().data.previous != null ? true : false
                    previousAvailable = (androidxDatabindingViewDataBindingSafeUnboxViewmodelNeighboringSlotsDataPreviousNull) ? (true) : (false);
                    // read viewmodel.neighboringSlots.getValue().data.next != null ? true : false
                    nextAvailable = (androidxDatabindingViewDataBindingSafeUnboxViewmodelNeighboringSlotsDataNextNull) ? (true) : (false);
            }
    }

    // Branding and the fixed top bar settings run only on a full pass, since they do not depend on
    // the model.
    if ((dirtyFlags & 0x10L) != 0) {
        this.amenityComponentReviewCancelButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        this.amenityComponentReviewContinueButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
        this.amenityComponentReviewContinueButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        this.amenityComponentReviewTimeTextView.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        this.amenityComponentSlotsTopBarReviewLayout.setMode(viewModeReview);
        this.amenityComponentSlotsTopBarReviewLayout.setShowTitleProgressBar(false);
        // Tint lists are applied only on API 21 and higher; older devices keep the layout's
        // default button background and progress color.
        if (getBuildSdkInt() >= 21) {

            this.amenityComponentReviewContinueButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
            this.amenityComponentReviewProgressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandFontColor()));
        }
    }
    // With status LOADING the continue button is disabled and blank, and the progress bar and top
    // bar loading state are on; any other or null status reverses all four.
    if ((dirtyFlags & 0x1cL) != 0) {
        this.amenityComponentReviewContinueButton.setEnabled(viewmodelNeighboringSlotsStatusNotLoading);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityComponentReviewContinueButton, viewmodelNeighboringSlotsStatusNameContinueTextViewAndroidStringContinue);
        com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentReviewProgressBar, viewmodelNeighboringSlotsStatusIntermediate);
        this.amenityComponentSlotsTopBarReviewLayout.setLoading(viewmodelNeighboringSlotsStatusIntermediate);
        this.amenityComponentSlotsTopBarReviewLayout.setShowPrevious(previousAvailable);
        this.amenityComponentSlotsTopBarReviewLayout.setShowNext(nextAvailable);
    }
    // formatDate receives the slot start time with pattern "MMM d, yyyy" even when it is the 0
    // default; the time range gets both the start and end times.
    if ((dirtyFlags & 0x1aL) != 0) {
        com.tordeno.android.util.CommonBindingAdapter.formatDate(this.amenityComponentReviewDateTextView, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotStartTime, "MMM d, yyyy");
        com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityReviewTimeRange(this.amenityComponentReviewTimeTextView, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotStartTime, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentComponentSlotEndTime);
        this.amenityComponentSlotsTopBarReviewLayout.setTitle(viewmodelCurrentComponentSlotComponentName);
    }
    // Runs after this binding has pushed title, mode and flags to the top bar, so the included
    // layout shows those values in the same pass.
    executeBindingsOn(amenityComponentSlotsTopBarReviewLayout);
  }
}
