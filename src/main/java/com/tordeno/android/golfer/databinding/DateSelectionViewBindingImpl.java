/*
 * Binds the date selection card and routes its two button taps back to a
 * DateSelectionDialogFragment. The constructor maps the views, creates two click callbacks with
 * source ids 1 and 2, and invalidates. The first executeBindings pass then styles the title and
 * both buttons and attaches the callbacks. setVariable routes date and parent to their setters,
 * and only setParent raises a dirty bit. A tap comes back through _internalCallbackOnClick, which
 * reads the current parent and calls its today or tomorrow handler. Bits 0x1 (date), 0x2 (parent)
 * and 0x4 (full invalidation) are read and cleared together under the object lock.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.BrandAttribute;

public class DateSelectionViewBindingImpl extends DateSelectionViewBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button row and date picker are found by id; slots 0 to 3 hold the card, the
        // title and the two buttons.
        sViewsWithIds.put(R.id.dsv_buttons_linear_layout, 4);
        sViewsWithIds.put(R.id.dsv_date_picker, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public DateSelectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DateSelectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.DatePicker) bindings[5]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            );
        this.dsvTitleTextView.setTag(null);
        // The card and both buttons are kept in private fields because the superclass exposes only
        // the button row, date picker and title.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 2);
        // Comes after both callbacks exist, because the pass it requests attaches mCallback1 and
        // mCallback2 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 gates work in executeBindings, so setting it alone reapplies all
                // styling and listeners.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.date == variableId) {
            setDate((java.util.Date) variable);
        }
        else if (BR.parent == variableId) {
            setParent((com.tordeno.android.golfer.DateSelectionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable java.util.Date Date) {
        this.mDate = Date;
    }
    @Override
    public void setParent(@Nullable com.tordeno.android.golfer.DateSelectionDialogFragment Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // executeBindings acts only on 0x4, so this rebind updates no view. A new parent still
            // takes effect because the click callbacks read mParent at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.DateSelectionDialogFragment parent = mParent;

        // Both buttons get the brand font colour, a background drawable made from the brand
        // section colour and their click callback. The title gets only the medium typeface.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dsvTitleTextView.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.mboundView2.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.mboundView2.setTextColor(BrandAttribute.brandFontColor());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(BrandAttribute.brandSectionColor()));
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.mboundView3.setTextColor(BrandAttribute.brandFontColor());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(BrandAttribute.brandSectionColor()));
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was built, so 1 means the first button and 2
        // the second.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // parent
                com.tordeno.android.golfer.DateSelectionDialogFragment parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;

                parentJavaLangObjectNull = (parent) != (null);
                // A tap before setParent, or after setParent(null), does nothing instead of
                // throwing.
                if (parentJavaLangObjectNull) {
                    parent.onTodayTapped();
                }
                break;
            }
            // Mirrors case 1 for the second button, calling onTomorrowTapped on the same parent.
            case 2: {
                // localize variables for thread safety
                // parent
                com.tordeno.android.golfer.DateSelectionDialogFragment parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;

                parentJavaLangObjectNull = (parent) != (null);
                if (parentJavaLangObjectNull) {
                    parent.onTomorrowTapped();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): parent
        flag 2 (0x4L): null
    flag mapping end*/
}
