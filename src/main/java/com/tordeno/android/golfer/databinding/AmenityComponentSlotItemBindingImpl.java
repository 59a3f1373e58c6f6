/*
 * Concrete slot-row binding in which setSlot and setDateFormat store their value, set a dirty bit
 * under the object lock and request a rebind. executeBindings then formats the start and end times
 * into the two text views. A full-refresh bit also applies the medium brand typeface to both
 * labels. The guideline and recycler view are looked up by id and receive no bindings.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class AmenityComponentSlotItemBindingImpl extends AmenityComponentSlotItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline and recycler view carry no binding expressions, so mapBindings finds them
        // by id and stores them at indexes 3 and 4, while the tagged views fill 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amenity_component_slots_guideline, 3);
        sViewsWithIds.put(R.id.amenity_component_slot_attendees_recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AmenityComponentSlotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, start time at 1, end time at 2, guideline at 3 and recycler view
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AmenityComponentSlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Only the three tag-mapped views have their tags cleared.
        this.amenityComponentSlotEndTime.setTag(null);
        this.amenityComponentSlotStartTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it, so
                // the first pass sets the typeface and formats both times.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.slot == variableId) {
            setSlot((com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot) variable);
        }
        else if (BR.dateFormat == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlot(@Nullable com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot Slot) {
        this.mSlot = Slot;
        synchronized(this) {
            // Slot is bit 0x1 and dateFormat is 0x2, and either one re-formats both labels because
            // they share mask 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.slot);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dateFormat);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setter running during this pass schedules a new
            // one rather than being dropped.
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot slot = mSlot;
        java.lang.String dateFormat = mDateFormat;

        int slotEndTimeDateEndTime = 0;
        int slotStartTimeDateStartTime = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null slot leaves both times at 0, and formatDate then receives 0.
                if (slot != null) {
                    // read slot.endTime
                    slotEndTimeDateEndTime = slot.endTime;
                    // read slot.startTime
                    slotStartTimeDateStartTime = slot.startTime;
                }
        }
        // The typeface depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.amenityComponentSlotEndTime.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotStartTime.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        }
        // Example: setting only dateFormat gives mask 0x2, which skips the typeface branch but
        // still matches 0x7, so both times are formatted again with the new pattern.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.tordeno.android.util.CommonBindingAdapter.formatDate(this.amenityComponentSlotEndTime, slotEndTimeDateEndTime, dateFormat);
            com.tordeno.android.util.CommonBindingAdapter.formatDate(this.amenityComponentSlotStartTime, slotStartTimeDateStartTime, dateFormat);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes are never handled.
        return false;
    }

    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slot
        flag 1 (0x2L): dateFormat
        flag 2 (0x4L): null
    flag mapping end*/
}
