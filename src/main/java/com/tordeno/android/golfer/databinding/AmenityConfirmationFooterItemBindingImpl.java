/*
 * Binds the amenity confirmation footer layout, which holds a root LinearLayout, a continue
 * button, an EditTextField and a spacer view, and takes no bindable variables. The single dirty
 * bit, 0x1, is set only by invalidateAll, which the constructor calls. The next executeBindings
 * clears that bit and styles the button with brand tint, text color and a medium typeface. No
 * setter raises the bit, so the styling runs only after a full invalidation and never in response
 * to data changes.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

public class AmenityConfirmationFooterItemBindingImpl extends AmenityConfirmationFooterItemBinding  {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id and no binding expression are mapped to fixed slots here:
        // slot 2 is the spacer and slot 3 is the comment field, while mapBindings fills slots 0
        // and 1 from the tagged root and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amenity_confirmation_comment_spacer, 2);
        sViewsWithIds.put(R.id.amenity_confirmation_comment_edittext, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AmenityConfirmationFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot for each of root, button, spacer and
        // comment field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmenityConfirmationFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable objects are tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.tordeno.android.widget.EditTextField) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The tags were needed only by mapBindings to locate views; clearing them frees each
        // view's tag for other uses.
        this.amenityComponentReviewContinueButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first styling pass; without it the button would keep its default look
        // until something else invalidated the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so even the all-ones starting value collapses to the
                // single styling bit.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps an invalidation that arrives during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // setBackgroundTintList exists only from API 21 on; on older builds the button keeps
            // its layout background.
            if (getBuildSdkInt() >= 21) {
                this.amenityComponentReviewContinueButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
            }
            this.amenityComponentReviewContinueButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.amenityComponentReviewContinueButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /*
    flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
