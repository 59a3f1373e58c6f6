/*
 * Applies brand typefaces to the amenity filter picker row. The constructor maps the inflated
 * views into a slot array, passes the picker, date, time, number and text views to the superclass,
 * and invalidates. The first executeBindings pass then sets the typefaces on the two text views.
 * No variables or observed fields are bound, so the only state is the single dirty bit, which is
 * set and cleared under the object lock.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.BrandAttribute;

public class AmenityFilterPickerItemBindingImpl extends AmenityFilterPickerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 7 of the bindings array; slots 0 to 2 (root layout and the
        // two text views) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amenity_filter_picker_constraint_layout, 3);
        sViewsWithIds.put(R.id.amenity_filter_picker_carot_image_view, 4);
        sViewsWithIds.put(R.id.amenity_filter_picker_date, 5);
        sViewsWithIds.put(R.id.amenity_filter_time_picker, 6);
        sViewsWithIds.put(R.id.amenity_filter_number_picker, 7);
    }

    public AmenityFilterPickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one more than the highest slot used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AmenityFilterPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.DatePicker) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            , (com.tordeno.android.util.CustomTimePicker) bindings[6]
            );
        // Tags are cleared once mapBindings has read them, so the three bound views no longer
        // carry a tag.
        this.amenityFilterPickerLinearLayout.setTag(null);
        this.amenityFilterPickerTextView.setTag(null);
        this.amenityFilterPickerTitleTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so the first binding pass applies the typefaces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
        // Stays true from construction or invalidateAll until executeBindings zeroes the flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so no variable changes this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a request made while views update
            // sets a new bit for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only on full invalidation: regular weight for the value text, medium for the
            // title.
            this.amenityFilterPickerTextView.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
            this.amenityFilterPickerTitleTextView.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
