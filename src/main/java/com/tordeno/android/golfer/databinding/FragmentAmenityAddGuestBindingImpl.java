/*
 * Keeps an AmenityAttendee and the add-guest form in step in both directions. setGuest stores the
 * guest, raises bit 0x1 and requests a rebind; executeBindings then copies the guest's email,
 * phone, last name and first name into the four edit fields. A full pass (bit 0x2, set by
 * invalidateAll) also applies brand colours and typefaces and attaches a text watcher to each
 * field. Each watcher's inverse listener writes typed text back into the matching field of the
 * current guest. The binding observes no fields, so a guest value changed in code appears only
 * after setGuest or invalidateAll.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.util.BrandAttribute;

public class FragmentAmenityAddGuestBindingImpl extends FragmentAmenityAddGuestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, in slot 10; slots 0 to 9 hold the root layout, the
        // labels, the fields and the button.
        sViewsWithIds.put(R.id.amenity_add_guest_toolbar_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amenityAddGuestEmailEtfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guest.email
            //         is guest.email = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amenityAddGuestEmailEtf);
            // localize variables for thread safety
            // guest
            com.tordeno.android.golfer.amenities.models.AmenityAttendee guest = mGuest;
            // guest != null
            boolean guestJavaLangObjectNull = false;



            guestJavaLangObjectNull = (guest) != (null);
            if (guestJavaLangObjectNull) {




                guest.email = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern as the email listener, for the first-name field; text typed before a guest is
     * set is not kept anywhere.
     */
    private androidx.databinding.InverseBindingListener amenityAddGuestFirstNameEtfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guest.firstName
            //         is guest.firstName = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amenityAddGuestFirstNameEtf);
            // localize variables for thread safety
            // guest
            com.tordeno.android.golfer.amenities.models.AmenityAttendee guest = mGuest;
            // guest != null
            boolean guestJavaLangObjectNull = false;



            guestJavaLangObjectNull = (guest) != (null);
            if (guestJavaLangObjectNull) {




                guest.firstName = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern for the last-name field.
     */
    private androidx.databinding.InverseBindingListener amenityAddGuestLastNameEtfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guest.lastName
            //         is guest.lastName = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amenityAddGuestLastNameEtf);
            // localize variables for thread safety
            // guest
            com.tordeno.android.golfer.amenities.models.AmenityAttendee guest = mGuest;
            // guest != null
            boolean guestJavaLangObjectNull = false;



            guestJavaLangObjectNull = (guest) != (null);
            if (guestJavaLangObjectNull) {




                guest.lastName = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern for the phone field.
     */
    private androidx.databinding.InverseBindingListener amenityAddGuestPhoneEtfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of guest.phone
            //         is guest.phone = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amenityAddGuestPhoneEtf);
            // localize variables for thread safety
            // guest
            com.tordeno.android.golfer.amenities.models.AmenityAttendee guest = mGuest;
            // guest != null
            boolean guestJavaLangObjectNull = false;



            guestJavaLangObjectNull = (guest) != (null);
            if (guestJavaLangObjectNull) {




                guest.phone = callbackArg_0;
            }
        }
    };

    public FragmentAmenityAddGuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAmenityAddGuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass constructor: button 9, email field 8 and label 7,
        // first name 2 and 1, last name 4 and 3, phone 6 and 5, toolbar 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.tordeno.android.widget.EditTextField) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.tordeno.android.widget.EditTextField) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.tordeno.android.widget.EditTextField) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.tordeno.android.widget.EditTextField) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.tordeno.android.widget.ToolbarView) bindings[10]
            );
        this.amenityAddGuestAddButton.setTag(null);
        this.amenityAddGuestEmailEtf.setTag(null);
        this.amenityAddGuestEmailHeaderTv.setTag(null);
        this.amenityAddGuestFirstNameEtf.setTag(null);
        this.amenityAddGuestFirstNameHeaderTv.setTag(null);
        this.amenityAddGuestLastNameEtf.setTag(null);
        this.amenityAddGuestLastNameHeaderTv.setTag(null);
        this.amenityAddGuestPhoneEtf.setTag(null);
        this.amenityAddGuestPhoneHeaderTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 only. The first pass styles the views, attaches the watchers and
        // also pushes guest text, because 0x2 falls inside the 0x3 mask; with no guest yet, those
        // values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can drop a pending 0x1 without losing anything, since 0x2 by
                // itself passes the 0x3 test that copies guest text.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.guest == variableId) {
            setGuest((com.tordeno.android.golfer.amenities.models.AmenityAttendee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuest(@Nullable AmenityAttendee Guest) {
        // Null is accepted: the next pass passes null for all four fields, and the inverse
        // listeners then discard typed text.
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told that BR.guest changed.
        notifyPropertyChanged(BR.guest);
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
        // The four values stay null unless a guest is present and the 0x3 block runs; they are
        // read only in the two 0x3 blocks.
        com.tordeno.android.golfer.amenities.models.AmenityAttendee guest = mGuest;
        java.lang.String guestEmail = null;
        java.lang.String guestPhone = null;
        java.lang.String guestLastName = null;
        java.lang.String guestFirstName = null;

        // Worked example: after setGuest on an already bound form the flags are 0x1. Then 0x1 &
        // 0x3 = 0x1 copies the fields, while 0x1 & 0x2 = 0 skips styling and watcher setup.
        if ((dirtyFlags & 0x3L) != 0) {



                if (guest != null) {
                    // read guest.email
                    guestEmail = guest.email;
                    // read guest.phone
                    guestPhone = guest.phone;
                    // read guest.lastName
                    guestLastName = guest.lastName;
                    // read guest.firstName
                    guestFirstName = guest.firstName;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the button's
            // own background.
            if (getBuildSdkInt() >= 21) {
                this.amenityAddGuestAddButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(BrandAttribute.brandSectionColor()));
            }
            this.amenityAddGuestAddButton.setTextColor(BrandAttribute.brandFontColor());
            this.amenityAddGuestAddButton.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            // Watchers are attached only on a full pass, not on each guest change. Each carries
            // only the inverse listener, so the field's text flows back into the guest.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amenityAddGuestEmailEtf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amenityAddGuestEmailEtfandroidTextAttrChanged);
            this.amenityAddGuestEmailHeaderTv.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amenityAddGuestFirstNameEtf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amenityAddGuestFirstNameEtfandroidTextAttrChanged);
            this.amenityAddGuestFirstNameHeaderTv.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amenityAddGuestLastNameEtf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amenityAddGuestLastNameEtfandroidTextAttrChanged);
            this.amenityAddGuestLastNameHeaderTv.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amenityAddGuestPhoneEtf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amenityAddGuestPhoneEtfandroidTextAttrChanged);
            this.amenityAddGuestPhoneHeaderTv.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        }
        // Runs after the watchers are attached, so changing a field's text here can fire its
        // inverse listener, which writes back the value just read from the guest.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityAddGuestEmailEtf, guestEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityAddGuestFirstNameEtf, guestFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityAddGuestLastNameEtf, guestLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityAddGuestPhoneEtf, guestPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guest
        flag 1 (0x2L): null
    flag mapping end*/
}
