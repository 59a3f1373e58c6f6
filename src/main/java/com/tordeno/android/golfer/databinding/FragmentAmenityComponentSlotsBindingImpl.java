/*
 * Binds the amenity component slots bottom sheet to an AmenityViewModel. It observes the view
 * model's currentComponent LiveData and uses the resource's status and data to drive an
 * empty-state text, a progress bar, a section label and an included top bar binding. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and recomputes only the groups of values whose inputs were flagged. The
 * included top bar binding shares this binding's lifecycle owner and invalidation, and its own
 * bindings run at the end of every pass.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;

public class FragmentAmenityComponentSlotsBindingImpl extends FragmentAmenityComponentSlotsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Six binding slots in all; the top bar layout sits inside slot 0, the root, and is mapped
        // into slot 4 as its own AmenityBottomSheetTopBarBinding rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"amenity_bottom_sheet_top_bar"},
            new int[] {4},
            new int[] {com.tordeno.android.golfer.R.layout.amenity_bottom_sheet_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is located by its resource id rather than by a binding tag, and lands
        // in slot 5.
        sViewsWithIds.put(com.tordeno.android.golfer.R.id.amenity_component_slots_recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAmenityComponentSlotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array by slot index, which the
        // private constructor casts into typed fields: 0 root, 1 section text, 2 empty text, 3
        // progress bar, 4 top bar binding, 5 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAmenityComponentSlotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the currentComponent LiveData and 1 is
        // the included top bar binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            , (com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBinding) bindings[4]
            );
        // Clears the tags mapBindings used to find these views once the mapping is done; the
        // recycler view was found by id, so it is not in this list.
        this.amenityComponentSlotsEmptyTextView.setTag(null);
        this.amenityComponentSlotsProgressBar.setTag(null);
        this.amenityComponentSlotsSectionTextView.setTag(null);
        // Registers the top bar as contained in this binding, so its bindings run as part of this
        // binding's pass through executeBindingsOn.
        setContainedBinding(this.amenityComponentSlotsTopBarLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. On its own, 0x8 falls inside both the 0xd and 0xc
                // masks, so every value is recomputed, and it is the only bit that runs the
                // typeface and title progress bar branch.
                mDirtyFlags = 0x8L;
        }
        // The top bar is invalidated too, so a full rebind also reaches its own bindings, not only
        // the setters called from this pass.
        amenityComponentSlotsTopBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar also counts, because that binding is only executed from this
        // binding's pass.
        if (amenityComponentSlotsTopBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id returns false and stores nothing. A value of
        // the wrong type throws ClassCastException at the cast.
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
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x4 lies inside both the 0xd and 0xc masks, so a new view model, null included,
            // recomputes both the component-derived values and the list mode.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the top bar observe its LiveData on the same lifecycle; this
        // binding's own currentComponent observation also depends on an owner being set.
        amenityComponentSlotsTopBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index: 0 comes from updateLiveDataRegistration in
        // executeBindings and 1 is the top bar. Unknown ids return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentComponent((androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent>>) object, fieldId);
            case 1 :
                return onChangeAmenityComponentSlotsTopBarLayout((com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentComponent(androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent>> ViewmodelCurrentComponent, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData update arrives, marks flag
        // 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmenityComponentSlotsTopBarLayout(com.tordeno.android.golfer.databinding.AmenityBottomSheetTopBarBinding AmenityComponentSlotsTopBarLayout, int fieldId) {
        // No branch in executeBindings tests 0x2, so a top bar change alone leads to a pass whose
        // only work is executeBindingsOn for the top bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelCurrentComponentStatusLoading = false;
        com.tordeno.android.util.Resource.Status viewmodelCurrentComponentStatus = null;
        com.tordeno.android.golfer.amenities.models.AmenityComponent viewmodelCurrentComponentData = null;
        com.tordeno.android.golfer.amenities.models.Amenity viewmodelAmenity = null;
        // mViewmodel is read into a local once, so the whole pass uses one view model even if
        // setViewmodel runs at the same time.
        com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent>> viewmodelCurrentComponent = null;
        com.tordeno.android.util.Resource<com.tordeno.android.golfer.amenities.models.AmenityComponent> viewmodelCurrentComponentValue = null;
        java.util.ArrayList<com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot> viewmodelCurrentComponentDataSlots = null;
        int viewmodelCurrentComponentDataSlotsSize = 0;
        boolean viewmodelCurrentComponentDataSlotsSizeEqualsZero = false;
        boolean viewmodelAmenityCanvasEnabled = false;
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Neighbor viewmodelCurrentComponentDataNextComponent = null;
        boolean viewmodelCurrentComponentDataNextComponentNonNull = false;
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Neighbor viewmodelCurrentComponentDataPreviousComponent = null;
        boolean viewmodelCurrentComponentDataPreviousComponentNonNull = false;
        java.lang.String viewmodelCurrentComponentDataName = null;

        // 0xd covers currentComponent (0x1), viewmodel (0x4) and invalidateAll (0x8); the top bar
        // flag 0x2 does not trigger these reads.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.currentComponent
                viewmodelCurrentComponent = viewmodel.currentComponent;
            }
            // Runs even when the view model or its LiveData is null, which drops observation of
            // the previous LiveData. A non-null LiveData is observed as local field 0, so its
            // updates call onFieldChange.
            updateLiveDataRegistration(0, viewmodelCurrentComponent);


            if (viewmodelCurrentComponent != null) {
                // read viewmodel.currentComponent.getValue()
                viewmodelCurrentComponentValue = viewmodelCurrentComponent.getValue();
            }


            if (viewmodelCurrentComponentValue != null) {
                // read viewmodel.currentComponent.getValue().status
                viewmodelCurrentComponentStatus = viewmodelCurrentComponentValue.status;
                // read viewmodel.currentComponent.getValue().data
                viewmodelCurrentComponentData = viewmodelCurrentComponentValue.data;
            }


            // A null value or a null status gives false, so the progress bar stays hidden until a
            // LOADING resource is posted.
            viewmodelCurrentComponentStatusLoading = (viewmodelCurrentComponentStatus) == (com.tordeno.android.util.Resource.Status.LOADING);
            // Null data leaves the previous and next neighbours, slots and name all null, so the
            // top bar shows no arrows and a null title.
            if(viewmodelCurrentComponentData != null) {
                // read viewmodel.currentComponent.getValue().data.previousComponent
                viewmodelCurrentComponentDataPreviousComponent = viewmodelCurrentComponentData.previousComponent;
                // read viewmodel.currentComponent.getValue().data.slots
                viewmodelCurrentComponentDataSlots = viewmodelCurrentComponentData.slots;
                // read viewmodel.currentComponent.getValue().data.name
                viewmodelCurrentComponentDataName = viewmodelCurrentComponentData.name;
                // read viewmodel.currentComponent.getValue().data.nextComponent
                viewmodelCurrentComponentDataNextComponent = viewmodelCurrentComponentData.nextComponent;
            }


            // read viewmodel.currentComponent.getValue().data.previousComponent != null
            viewmodelCurrentComponentDataPreviousComponentNonNull = (viewmodelCurrentComponentDataPreviousComponent) != (null);

            // read viewmodel.currentComponent.getValue().data.nextComponent != null
            viewmodelCurrentComponentDataNextComponentNonNull = (viewmodelCurrentComponentDataNextComponent) != (null);

            if(viewmodelCurrentComponentDataSlots != null) {
                // read viewmodel.currentComponent.getValue().data.slots.size()
                viewmodelCurrentComponentDataSlotsSize = viewmodelCurrentComponentDataSlots.size();
            }


            // Null slots leave the size at 0, so a missing component counts as empty. For example,
            // a null value gives status null and size 0, which sets flag 0x20; then status !=
            // LOADING is true and the empty text shows.
            viewmodelCurrentComponentDataSlotsSizeEqualsZero = (viewmodelCurrentComponentDataSlotsSize) == (0);
            if((dirtyFlags & 0xdL) != 0) {
                // 0x20 marks the empty case, the only one in which status != LOADING is computed
                // below; 0x10 marks the non-empty case, where the combined result is simply false.
                if(viewmodelCurrentComponentDataSlotsSizeEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The list mode depends only on the amenity, which is read through getAmenity and not
            // observed. So it is recomputed on a viewmodel change or invalidateAll (0xc), not on
            // currentComponent updates.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewmodel != null) {
                    // read viewmodel.amenity
                    viewmodelAmenity = viewmodel.getAmenity();
                }
                // A null view model or amenity leaves canvasEnabled false, which selects the
                // non-canvas mode.
                if(viewmodelAmenity != null) {
                    // read viewmodel.amenity.canvasEnabled
                    viewmodelAmenityCanvasEnabled = viewmodelAmenity.canvasEnabled;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    // 0x80 selects BOTTOM_SHEET_LIST_MODE and 0x40 selects
                    // BOTTOM_SHEET_LIST_MODE_NON_CANVAS; only the chosen constant is read further
                    // down.
                    if (viewmodelAmenityCanvasEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        int viewmodelAmenityCanvasEnabledBottomSheetListModeNonCanvas = 0;
        boolean viewmodelCurrentComponentStatusNotLoading = false;
        int viewmodelAmenityCanvasEnabledBottomSheetListMode = 0;
        boolean viewmodelCurrentComponentDataSlotsSizeEqualsZeroViewmodelCurrentComponentStatusNotLoadingBooleanFalse = false;
        int viewmodelAmenityCanvasEnabledBottomSheetListModeBottomSheetListModeNonCanvas = 0;

        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            viewmodelAmenityCanvasEnabledBottomSheetListModeNonCanvas = com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.BOTTOM_SHEET_LIST_MODE_NON_CANVAS;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewmodel.currentComponent.getValue().status != LOADING
            viewmodelCurrentComponentStatusNotLoading = (viewmodelCurrentComponentStatus) != (com.tordeno.android.util.Resource.Status.LOADING);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            viewmodelAmenityCanvasEnabledBottomSheetListMode = com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.BOTTOM_SHEET_LIST_MODE;
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // The empty text shows only when there are no slots and the status is not LOADING.
                // Three slots gives false, zero slots while LOADING gives false, and zero slots
                // with any other or a null status gives true.
                viewmodelCurrentComponentDataSlotsSizeEqualsZeroViewmodelCurrentComponentStatusNotLoadingBooleanFalse = ((viewmodelCurrentComponentDataSlotsSizeEqualsZero) ? (viewmodelCurrentComponentStatusNotLoading) : (false));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                viewmodelAmenityCanvasEnabledBottomSheetListModeBottomSheetListModeNonCanvas = ((viewmodelAmenityCanvasEnabled) ? (viewmodelAmenityCanvasEnabledBottomSheetListMode) : (viewmodelAmenityCanvasEnabledBottomSheetListModeNonCanvas));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotsEmptyTextView, viewmodelCurrentComponentDataSlotsSizeEqualsZeroViewmodelCurrentComponentStatusNotLoadingBooleanFalse);
            // The progress bar and the top bar's loading state both follow status == LOADING,
            // while the empty text requires not LOADING, so the progress bar and the empty text
            // are never visible together.
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotsProgressBar, viewmodelCurrentComponentStatusLoading);
            this.amenityComponentSlotsTopBarLayout.setLoading(viewmodelCurrentComponentStatusLoading);
            this.amenityComponentSlotsTopBarLayout.setTitle(viewmodelCurrentComponentDataName);
            // Each arrow is shown only when the matching neighbour on the current component's data
            // is non-null.
            this.amenityComponentSlotsTopBarLayout.setShowPrevious(viewmodelCurrentComponentDataPreviousComponentNonNull);
            this.amenityComponentSlotsTopBarLayout.setShowNext(viewmodelCurrentComponentDataNextComponentNonNull);
        }
        // 0x8 is set only by invalidateAll, so the section typeface and the top bar's title
        // progress bar are applied on the first pass and on later full invalidations, never on
        // data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.amenityComponentSlotsSectionTextView.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotsTopBarLayout.setShowTitleProgressBar(true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.amenityComponentSlotsTopBarLayout.setMode(viewmodelAmenityCanvasEnabledBottomSheetListModeBottomSheetListModeNonCanvas);
        }
        // Runs after the top bar setters above, so the included binding applies this pass's
        // values; it runs on every pass, including one caused only by flag 0x2.
        executeBindingsOn(amenityComponentSlotsTopBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentComponent
        flag 1 (0x2L): amenityComponentSlotsTopBarLayout
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.currentComponent.getValue().data.slots.size() == 0 ? viewmodel.currentComponent.getValue().status != LOADING : false
        flag 5 (0x20L): viewmodel.currentComponent.getValue().data.slots.size() == 0 ? viewmodel.currentComponent.getValue().status != LOADING : false
        flag 6 (0x40L): viewmodel.amenity.canvasEnabled ? BOTTOM_SHEET_LIST_MODE : BOTTOM_SHEET_LIST_MODE_NON_CANVAS
        flag 7 (0x80L): viewmodel.amenity.canvasEnabled ? BOTTOM_SHEET_LIST_MODE : BOTTOM_SHEET_LIST_MODE_NON_CANVAS
    flag mapping end*/
}
