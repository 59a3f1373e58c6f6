/*
 * Implements the header binding. Each setter stores its value, ORs in one dirty bit and requests a
 * rebind, and executeBindings later turns the accumulated bits into view updates. Bit 0x1 (logo
 * URL) drives the icon's visibility and image, and bit 0x2 (request) drives the component name,
 * date and time range. Bit 0x4 is set only by invalidateAll and applies brand typefaces. Flags are
 * read and cleared under the instance lock, so setter calls made between passes are kept for the
 * next pass.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;

public class AmenityConfirmationHeaderViewBindingImpl extends AmenityConfirmationHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view in the layout has a binding expression, so all slots are located through tags
        // and no id-only mapping is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AmenityConfirmationHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are root (0), icon (1), component name (2), date (3) and time (4),
        // matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AmenityConfirmationHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.CustomTextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.tordeno.android.widget.CustomTextView) bindings[4]
            );
        this.arConfirmationComponentTv.setTag(null);
        this.arConfirmationDateTv.setTag(null);
        this.arConfirmationIconIv.setTag(null);
        this.arConfirmationTimeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone runs every block of executeBindings, because each mask tested
                // there (0x5, 0x6 and 0x4) includes it.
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
        // An unknown id leaves variableSet false, so a caller setting variables generically can
        // tell that this layout does not declare that variable.
        if (BR.amenityLogoUrl == variableId) {
            setAmenityLogoUrl((String) variable);
        }
        else if (BR.request == variableId) {
            setRequest((com.tordeno.android.golfer.amenities.models.AmenityReservationRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmenityLogoUrl(@Nullable String AmenityLogoUrl) {
        this.mAmenityLogoUrl = AmenityLogoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of updating views right away.
        notifyPropertyChanged(BR.amenityLogoUrl);
        super.requestRebind();
    }
    @Override
    public void setRequest(@Nullable com.tordeno.android.golfer.amenities.models.AmenityReservationRequest Request) {
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.request);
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
        // The fields are copied into locals after the flags are taken, so one pass works on a
        // consistent snapshot even if a setter runs again meanwhile.
        java.lang.String amenityLogoUrl = mAmenityLogoUrl;
        java.lang.String requestComponentName = null;
        int requestStartDateTime = 0;
        com.tordeno.android.golfer.amenities.models.AmenityReservationRequest request = mRequest;
        int requestEndDateTime = 0;
        java.lang.String commonFormatTimestampRequestStartDateTime = null;
        boolean commonIsStringValidAmenityLogoUrl = false;

        // Example: after only setAmenityLogoUrl, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero so the
        // icon block runs, while 0x1 & 0x6 is 0 so the request-driven text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Common.isStringValid(amenityLogoUrl)
                commonIsStringValidAmenityLogoUrl = com.tordeno.android.util.Common.isStringValid(amenityLogoUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null request the name stays null and both times stay 0, so the formatters
                // below still run and receive 0.
                if (request != null) {
                    // read request.componentName
                    requestComponentName = request.componentName;
                    // read request.startDateTime
                    requestStartDateTime = request.startDateTime;
                    // read request.endDateTime
                    requestEndDateTime = request.endDateTime;
                }


                // read Common.formatTimestamp("MMMM d, yyyy", request.startDateTime)
                commonFormatTimestampRequestStartDateTime = com.tordeno.android.util.Common.formatTimestamp("MMMM d, yyyy", requestStartDateTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arConfirmationComponentTv, requestComponentName);
            // Passes both start and end to AmenityBindingAdapter, which decides how the range is
            // shown.
            com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityReviewTimeRange(this.arConfirmationTimeTv, requestStartDateTime, requestEndDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arConfirmationDateTv, commonFormatTimestampRequestStartDateTime);
        }
        // Typefaces are applied only on full invalidation, never when a setter alone changes data.
        if ((dirtyFlags & 0x4L) != 0) {

            this.arConfirmationComponentTv.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.arConfirmationDateTv.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.arConfirmationTimeTv.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility follows Common.isStringValid on the URL, while loadImage still receives
            // the raw URL and 0 for both of its int arguments.
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.arConfirmationIconIv, commonIsStringValidAmenityLogoUrl);
            com.tordeno.android.util.CommonBindingAdapter.loadImage(this.arConfirmationIconIv, amenityLogoUrl, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /*
    flag mapping
        flag 0 (0x1L): amenityLogoUrl
        flag 1 (0x2L): request
        flag 2 (0x4L): null
    flag mapping end*/
}
