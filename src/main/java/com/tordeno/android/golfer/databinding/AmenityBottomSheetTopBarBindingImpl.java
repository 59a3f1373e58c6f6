/*
 * Updates the bottom-sheet top bar's views from six bindable values. Each setter stores its value,
 * sets one bit in mDirtyFlags (0x1 loading through 0x20 title), notifies property observers and
 * requests a rebind; invalidateAll sets 0x40. executeBindings takes and clears the bits, then for
 * each view checks a mask of the inputs that view depends on and recomputes only those derived
 * values. Bits 0x80 through 0x40000 record which side of a condition was taken during the pass and
 * exist only in the local copy.
 */
package com.tordeno.android.golfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.CommonBindingAdapter;
import com.tordeno.android.util.FontType;

public class AmenityBottomSheetTopBarBindingImpl extends AmenityBottomSheetTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two guidelines go through this map, as slots 6 and 7. Slots 0 to 5 are the root
        // and the five views whose tags the constructor clears.
        sViewsWithIds.put(R.id.amenity_bottom_sheet_info_top_guideline, 6);
        sViewsWithIds.put(R.id.amenity_bottom_sheet_info_bottom_guideline, 7);
    }

    public AmenityBottomSheetTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AmenityBottomSheetTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no LiveData or observable is watched, so only the setters and
        // invalidateAll trigger rebinds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tordeno.android.widget.CustomTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.amenityBottomContainer.setTag(null);
        this.amenityBottomSheetComponentNameTextView.setTag(null);
        this.amenityBottomSheetHandleView.setTag(null);
        this.amenityBottomSheetInfoProgressBar.setTag(null);
        this.amenityBottomSheetNextImageButton.setTag(null);
        this.amenityBottomSheetPreviousImageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is contained in every input mask tested in executeBindings (0x53, 0x43, 0x41, 0x51,
     * 0x42, 0x45, 0x49, 0x60 and 0x40), so a full invalidation refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * The primitive casts unbox. A null value for loading, mode or the show flags throws a
     * NullPointerException, and a value of the wrong type throws a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (BR.mode == variableId) {
            setMode((int) variable);
        }
        else if (BR.showPrevious == variableId) {
            setShowPrevious((boolean) variable);
        }
        else if (BR.showNext == variableId) {
            setShowNext((boolean) variable);
        }
        else if (BR.showTitleProgressBar == variableId) {
            setShowTitleProgressBar((boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is written before the dirty bit, so the next pass reads it. The other five setters
     * follow the same order, each with its own bit.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    public void setShowPrevious(boolean ShowPrevious) {
        this.mShowPrevious = ShowPrevious;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPrevious);
        super.requestRebind();
    }
    public void setShowNext(boolean ShowNext) {
        this.mShowNext = ShowNext;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showNext);
        super.requestRebind();
    }
    public void setShowTitleProgressBar(boolean ShowTitleProgressBar) {
        this.mShowTitleProgressBar = ShowTitleProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showTitleProgressBar);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * No local fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean loading = mLoading;
        int mode = mMode;
        boolean showPrevious = mShowPrevious;
        boolean showNext = mShowNext;
        boolean showTitleProgressBar = mShowTitleProgressBar;
        java.lang.String title = mTitle;
        boolean notLoading = false;
        int buttonAlpha = 0;
        boolean modeIsReviewMode = false;
        boolean notShowPrevious = false;
        boolean notShowNext = false;

        // 0x53 combines loading, mode, showTitleProgressBar and full invalidation. The inner
        // blocks record which branch loading took for three uses: the component name (0x43), the
        // progress bar (0x51) and the buttons (0x41).
        if ((dirtyFlags & 0x53L) != 0) {
            if((dirtyFlags & 0x43L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // While loading, the buttons become unclickable with alpha 75 on ImageView's 0 to 255
            // scale; otherwise they are clickable at 255.
            if((dirtyFlags & 0x41L) != 0) {
                // read !loading
                notLoading = !loading;
                // read loading ? 75 : 255
                buttonAlpha = ((loading) ? (75) : (255));
            }
        }
        // Records 0x10000 when mode is the review mode and 0x8000 otherwise. Later steps read
        // these bits only when 0x42 is dirty.
        if ((dirtyFlags & 0x42L) != 0) {
                // read mode == AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE
                modeIsReviewMode = (mode) == (AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE);
                if(modeIsReviewMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        // 0x40000 means showPrevious is false and 0x20000 means it is true. The next block does
        // the same for showNext with 0x400 and 0x200.
        if ((dirtyFlags & 0x45L) != 0) {
                // read !showPrevious
                notShowPrevious = !showPrevious;
                if(notShowPrevious) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // read !showNext
                notShowNext = !showNext;
                if(notShowNext) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            if((dirtyFlags & 0x43L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // read mode == AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE || mode == AmenityBindingAdapter.BOTTOM_SHEET_LIST_MODE_NON_CANVAS
        boolean handleViewInvisible = (dirtyFlags & 0x8000L) != 0 && mode == AmenityBindingAdapter.BOTTOM_SHEET_LIST_MODE_NON_CANVAS;
        if ((dirtyFlags & 0x42L) != 0) {
            if (modeIsReviewMode) {
                handleViewInvisible = true;
            }
        }
        else {
            handleViewInvisible = false;
        }
        // read !showNext || loading
        boolean nextImageButtonInvisible = false;
        if ((dirtyFlags & 0x49L) != 0) {
            // Hidden when showNext is false or while loading. For example, showNext true with
            // loading true still hides the button.
            nextImageButtonInvisible = notShowNext ? true : loading;
        }
        // read !showPrevious || loading
        boolean previousImageButtonInvisible = false;
        if ((dirtyFlags & 0x45L) != 0) {
            previousImageButtonInvisible = notShowPrevious ? true : loading;
        }
        // read loading && mode != AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE
        boolean loadingOutsideReviewMode = (dirtyFlags & 0x100L) != 0 && mode != AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE;
        boolean componentNameInvisible = false;
        if ((dirtyFlags & 0x43L) != 0) {
            componentNameInvisible = loading ? loadingOutsideReviewMode : false;
        }
        // read loading && showTitleProgressBar
        if ((dirtyFlags & 0x51L) == 0 || !loading) {
            showTitleProgressBar = false;
        }

        // The brand typeface depends on no variable, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.amenityBottomSheetComponentNameTextView.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
        }
        // 0x60 means the title changed or a full invalidation happened. A null title is passed
        // through to the text adapter as is.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.amenityBottomSheetComponentNameTextView, title);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            CommonBindingAdapter.isInvisible(this.amenityBottomSheetComponentNameTextView, componentNameInvisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            CommonBindingAdapter.isInvisible(this.amenityBottomSheetHandleView, handleViewInvisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CommonBindingAdapter.isVisible(this.amenityBottomSheetInfoProgressBar, showTitleProgressBar);
        }
        // Both buttons share clickability and alpha from loading. Their visibility is set
        // separately below from their own show flags.
        if ((dirtyFlags & 0x41L) != 0) {
            this.amenityBottomSheetNextImageButton.setClickable(notLoading);
            this.amenityBottomSheetNextImageButton.setAlpha(buttonAlpha);
            this.amenityBottomSheetPreviousImageButton.setClickable(notLoading);
            this.amenityBottomSheetPreviousImageButton.setAlpha(buttonAlpha);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            CommonBindingAdapter.isInvisible(this.amenityBottomSheetNextImageButton, nextImageButtonInvisible);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            CommonBindingAdapter.isInvisible(this.amenityBottomSheetPreviousImageButton, previousImageButtonInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): mode
        flag 2 (0x4L): showPrevious
        flag 3 (0x8L): showNext
        flag 4 (0x10L): showTitleProgressBar
        flag 5 (0x20L): title
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): loading == false
        flag 8 (0x100L): loading == true
        flag 9 (0x200L): !showNext == false
        flag 10 (0x400L): !showNext == true
        flag 11 (0x800L): loading == false
        flag 12 (0x1000L): loading == true
        flag 13 (0x2000L): loading == false
        flag 14 (0x4000L): loading == true
        flag 15 (0x8000L): mode == AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE is false
        flag 16 (0x10000L): mode == AmenityBindingAdapter.BOTTOM_SHEET_REVIEW_MODE is true
        flag 17 (0x20000L): !showPrevious == false
        flag 18 (0x40000L): !showPrevious == true
    flag mapping end*/
}
