/*
 * Binds the amenity screen's layout to an AmenityViewModel. The constructor maps nine views from
 * the inflated hierarchy into a bindings array, passes them to the base binding and schedules a
 * first full bind. Setting the view model, or a change reported by its filter LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, pushes the current filter value into the toolbar title, and on a full invalidation
 * tints the two zoom buttons with brand colors.
 */
package com.tordeno.android.golfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class ActivityAmenityBindingImpl extends ActivityAmenityBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives mapBindings a slot for each listed id that has no binding expression: slots 4 to
        // 8. Slots 0 to 3 hold the root and the three views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amenity_web_view, 4);
        sViewsWithIds.put(R.id.amenity_zoom_button_container, 5);
        sViewsWithIds.put(R.id.amenity_bottom_container, 6);
        sViewsWithIds.put(R.id.amenity_bottom_sheet_fragment_container, 7);
        sViewsWithIds.put(R.id.amenity_fragment_container, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAmenityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index 0 through 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAmenityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for the filter LiveData that executeBindings
        // registers and onFieldChange handles. Each cast must match the view type stored at that
        // index by mapBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.tordeno.android.widget.ToolbarView) bindings[1]
            , (com.tordeno.android.widget.InteractiveWebView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.amenityToolbarView.setTag(null);
        this.amenityZoomInButton.setTag(null);
        this.amenityZoomOutButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Forces the first pass to set every view, including the brand tints that only a full
        // invalidation applies.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4 alone instead of OR-ing. 0x4 matches both the 0x7 and 0x4 masks
     * in executeBindings, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewmodel and returns false for any other id. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x2 is set, so the pass that follows reads the new model.
     * A null model leads executeBindings to drop the filter observer and pass a null filter to the
     * toolbar title.
     */
    public void setViewmodel(@Nullable com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Id 0 is the slot that updateLiveDataRegistration(0, ...) fills with viewmodel.filter.
     * Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFilter((androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.amenities.models.AmenityFilter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFilter(androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.amenities.models.AmenityFilter> ViewmodelFilter, int fieldId) {
        // Only whole-object notifications (BR._all) mark the filter dirty with 0x1. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a change made during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tordeno.android.golfer.amenities.models.AmenityFilter androidxDatabindingViewDataBindingSafeUnboxViewmodelFilterValue = null;
        com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel viewmodel = mViewmodel;
        com.tordeno.android.golfer.amenities.models.AmenityFilter viewmodelFilterValue = null;
        androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.amenities.models.AmenityFilter> viewmodelFilter = null;

        // 0x7 covers the filter, viewmodel and full-invalidation bits. For example, setViewmodel
        // leaves 0x2, and 0x2 & 0x7 is nonzero, so the filter is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    // read viewmodel.filter
                    viewmodelFilter = null;
                    // read viewmodel != null ? viewmodel.filter : null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {


                        viewmodelFilter = viewmodel.filter;
                    }
                    // Runs on every such pass, so swapping the model moves the observer to the new
                    // LiveData. Passing null removes observation of the old one.
                    updateLiveDataRegistration(0, viewmodelFilter);


                    if (viewmodelFilter != null) {
                        // read viewmodel.filter.getValue()
                        viewmodelFilterValue = viewmodelFilter.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewmodelFilterValue = viewmodelFilterValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The filter value may be null here when the model, its LiveData or the LiveData's
            // value is null.
            com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityToolbarTitle(this.amenityToolbarView, androidxDatabindingViewDataBindingSafeUnboxViewmodelFilterValue);
        }
        // Brand colors depend on no bound variable, so they are applied only when 0x4 is set. A
        // view model change alone does not retint the buttons.
        if ((dirtyFlags & 0x4L) != 0) {

            // The tint-list setters exist from API 21. On older devices the buttons keep the tints
            // defined in the layout.
            if (getBuildSdkInt() >= 21) {
                this.amenityZoomInButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
                this.amenityZoomInButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandFontColor()));
                this.amenityZoomOutButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
                this.amenityZoomOutButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandFontColor()));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.filter
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
