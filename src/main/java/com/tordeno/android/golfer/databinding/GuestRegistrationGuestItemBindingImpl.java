/*
 * Turns a GuestRegistrationGuest into on-screen state for one guest row and forwards taps on the
 * card to the adapter's listener. Setters and observable change callbacks only record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, reads only the guest properties whose bits are set, and pushes them through
 * GuestRegistrationBindingAdapter. Slot 1 observes the bound guest and slot 0 observes the object
 * returned by its getGuest(), which drives the status views.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;

public class GuestRegistrationGuestItemBindingImpl extends GuestRegistrationGuestItemBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 6 of the bindings array is reserved for the info container, which is found by id;
        // every other bound view is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gr_guest_info_container, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public GuestRegistrationGuestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an array of 7 entries, one for each index that
        // the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuestRegistrationGuestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots used by updateRegistration: slot 0 for
        // guest.getGuest() and slot 1 for the guest itself.
        super(bindingComponent, root, 2
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate each view. The info container,
        // found by id, is not touched here.
        this.grGuestAccess.setTag(null);
        this.grGuestConfig.setTag(null);
        this.grGuestName.setTag(null);
        this.grGuestStatusContainer.setTag(null);
        this.grGuestStatusIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and narrows it to
        // 0x200. Every mask in executeBindings includes 0x200, so every branch still runs on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored. A null value for endDateEnabled fails when it is unboxed to boolean.
        if (BR.endDateEnabled == variableId) {
            setEndDateEnabled((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener) variable);
        }
        else if (BR.guest == variableId) {
            setGuest((GuestRegistrationGuest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndDateEnabled(boolean EndDateEnabled) {
        this.mEndDateEnabled = EndDateEnabled;
    }
    @Override
    public void setClickListener(@Nullable com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener ClickListener) {
        // Only flag 3 is set, and no branch of executeBindings tests it, because the card's click
        // callback reads mClickListener at tap time rather than at bind time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGuest(@Nullable GuestRegistrationGuest Guest) {
        // Moves observation slot 1 to the new guest and drops the old one, so property changes on
        // a replaced guest no longer dirty this row.
        updateRegistration(1, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            // Flag 1 is part of every data mask (0x203, 0x302, 0x212, 0x2e2). A new guest
            // therefore refreshes name, config, access range and status, but not the typefaces or
            // the click setup that sit under 0x200.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.guest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slot 0 holds guest.getGuest() and slot
        // 1 holds the bound guest. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGuestGuest((GuestRegistrationGuest) object, fieldId);
            case 1 :
                return onChangeGuest((GuestRegistrationGuest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuestGuest(GuestRegistrationGuest GuestGuest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets only the bit whose mask branch reads that property. For example, a
     * guestName change sets 0x10, which only the 0x212 branch includes, so only the name text and
     * its visibility are rebound.
     */
    private boolean onChangeGuest(GuestRegistrationGuest Guest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.guestName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.startsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.endsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.permanent) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.configName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.guest) {
            // A change to the guest's guest property sets flag 0. That reruns the 0x203 branch,
            // which re-reads getGuest(), moves slot 0 onto the new object and refreshes the status
            // views.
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
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener clickListener = mClickListener;
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
        // These defaults stay in place when guest is null, so a null guest gives null text, a
        // start and end of 0, permanent false and a null status source.
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guestGuest = null;
        int guestGuestEndsAt = 0;
        java.lang.String guestGuestConfigName = null;
        boolean guestGuestConfigNameGuestConfigNameIsEmptyJavaLangNullJavaLangEmptyString = false;
        java.lang.String guestGuestGuestName = null;
        boolean guestGuestGuestNameGuestGuestNameIsEmptyJavaLangNullJavaLangEmptyString = false;
        boolean guestGuestIsPermanent = false;
        int guestGuestStartsAt = 0;

        if ((dirtyFlags & 0x3f3L) != 0) {


            if ((dirtyFlags & 0x203L) != 0) {

                if (guest != null) {
                    // read guest.guest
                    guestGuest = guest.getGuest();
                }
                updateRegistration(0, guestGuest);
            }


            // The config text and its visibility both come from getConfigName(); visibility is
            // driven by Common.isStringValid on that same value.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (guest != null) {
                        // read guest.configName
                        guestGuestConfigName = guest.getConfigName();
                    }


                    // read Common.isStringValid(guest.configName)
                    guestGuestConfigNameGuestConfigNameIsEmptyJavaLangNullJavaLangEmptyString = Common.isStringValid(guestGuestConfigName);
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (guest != null) {
                        // read guest.guestName
                        guestGuestGuestName = guest.getGuestName();
                    }


                    // read Common.isStringValid(guest.guestName)
                    guestGuestGuestNameGuestGuestNameIsEmptyJavaLangNullJavaLangEmptyString = Common.isStringValid(guestGuestGuestName);
            }
            // Start, end and permanence are read together because guestAccessRange needs all
            // three; a change to any one of flags 5, 6 or 7 reloads the whole set.
            if ((dirtyFlags & 0x2e2L) != 0) {

                    if (guest != null) {
                        // read guest.isPermanent()
                        guestGuestIsPermanent = guest.isPermanent();
                        // read guest.endsAt
                        guestGuestEndsAt = guest.getEndsAt();
                        // read guest.startsAt
                        guestGuestStartsAt = guest.getStartsAt();
                    }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {

            // Typefaces and the card click listener are set only under flag 9, that is on the
            // first pass or after invalidateAll, since nothing else in the row changes them.
            this.grGuestAccess.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
            this.grGuestConfig.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
            this.grGuestName.setTypeface(BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x2e2L) != 0) {

            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessRange(this.grGuestAccess, guestGuestStartsAt, guestGuestEndsAt, guestGuestIsPermanent);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grGuestConfig, guestGuestConfigName);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grGuestConfig, guestGuestConfigNameGuestConfigNameIsEmptyJavaLangNullJavaLangEmptyString);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestName(this.grGuestName, guestGuestGuestName);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grGuestName, guestGuestGuestNameGuestGuestNameIsEmptyJavaLangNullJavaLangEmptyString);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Both status views are driven by guest.getGuest(), not by the bound guest directly,
            // and receive null when either of those is null.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.setStatusColor(this.grGuestStatusContainer, guestGuest);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.setStatusIcon(this.grGuestStatusIcon, guestGuest);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener clickListener = mClickListener;
        // guest
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A tap with no listener set does nothing; the guest passed on may be null if none has
        // been bound.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onGuestClicked(guest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guest.guest
        flag 1 (0x2L): guest
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): guest.guestName
        flag 5 (0x20L): guest.startsAt
        flag 6 (0x40L): guest.endsAt
        flag 7 (0x80L): guest.isPermanent()
        flag 8 (0x100L): guest.configName
        flag 9 (0x200L): null
    flag mapping end*/
}
