/*
 * Connects the guest add/edit screen's views to eight bound variables (fragment, listener, mode,
 * guest, preview image path and three feature booleans) through the Android data binding library.
 * Each setter, and each property change reported by the observed guest objects, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads from
 * the variables only the values that the set bits touch, and pushes them into the matching views
 * and into the included preview item binding. Six click listeners share one callback method that
 * routes each click by its source id to the fragment or, for save, to the listener.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

/**
 * Implementing the callback listener interface lets each of the six OnClickListener fields hand
 * clicks back to _internalCallbackOnClick, tagged with the integer id it was built with.
 */
public class FragmentGuestRegistrationAddEditBindingImpl extends FragmentGuestRegistrationAddEditBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    /**
     * The binding array has 31 slots. Slot 2 (the preview container) holds one included layout,
     * whose binding goes into slot 27.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(2, 
            new String[] {"guest_registration_guest_item"},
            new int[] {27},
            new int[] { R.layout.guest_registration_guest_item});
        // These views have ids but no bound expressions, so they take slots 28 to 30 of the
        // binding array for the constructor to pick up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gr_ae_scroll_view, 28);
        sViewsWithIds.put(R.id.gr_ae_config_container, 29);
        sViewsWithIds.put(R.id.gr_ae_date_center_guideline, 30);
    }
    /**
     * Each bit marks one input as changed: 0x1 nested guest, 0x2 preview item, 0x4 guest, 0x8
     * fragment, 0x10 companyEnabled, 0x20 listener, 0x40 image path, 0x80 mode, 0x100
     * endDateEnabled, 0x200 permanentEnabled. Bits 0x400 to 0x20000 mark single guest properties,
     * and 0x40000 means rebind everything. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout nonPermanentContainer;
    // listeners
    private final android.view.View.OnClickListener tommButtonCallback;
    private final android.view.View.OnClickListener saveCallback;
    private final android.view.View.OnClickListener startDateCallback;
    private final android.view.View.OnClickListener importContactCallback;
    private final android.view.View.OnClickListener endDateCallback;
    private final android.view.View.OnClickListener todayCallback;

    public FragmentGuestRegistrationAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 31-slot array using the include and
        // id tables above. The private constructor then picks views out of that array by fixed
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentGuestRegistrationAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, ids 0 to 2, that updateRegistration uses
        // and onFieldChange switches on. The views are cast from their array slots in the order
        // the base class constructor expects.
        super(bindingComponent, root, 3
            , (com.tordeno.android.widget.EditTextField) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.tordeno.android.widget.EditTextField) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.Button) bindings[9]
            , (com.tordeno.android.widget.EditTextField) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.tordeno.android.widget.EditTextField) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Switch) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding) bindings[27]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.Button) bindings[26]
            , (android.widget.ScrollView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (com.tordeno.android.widget.ToolbarView) bindings[1]
            );
        // Clearing each tag removes the marker the layout used to find this view during
        // mapBindings, so the view's tag is free again.
        this.grAeCompanyNameEdittext.setTag(null);
        this.grAeCompanyNameHeader.setTag(null);
        this.grAeCompanyRadioButton.setTag(null);
        this.grAeContainer.setTag(null);
        this.grAeEndEdittext.setTag(null);
        this.grAeEndHeader.setTag(null);
        this.grAeFirstNameEdittext.setTag(null);
        this.grAeFirstNameHeader.setTag(null);
        this.grAeGuestInfoContainer.setTag(null);
        this.grAeGuestRadioButton.setTag(null);
        this.grAeImportContactButton.setTag(null);
        this.grAeLastNameEdittext.setTag(null);
        this.grAeLastNameHeader.setTag(null);
        this.grAeNoteEdittext.setTag(null);
        this.grAeNoteHeader.setTag(null);
        this.grAePermanentSwitch.setTag(null);
        this.grAePreviewBackgroundImage.setTag(null);
        this.grAePreviewContainer.setTag(null);
        // Registers the included preview binding as a child, so its changes can reach
        // onChangeGrAePreviewView and it can be rebound from here.
        setContainedBinding(this.grAePreviewView);
        this.grAeRadioGroup.setTag(null);
        this.grAeSaveButton.setTag(null);
        this.grAeStartEdittext.setTag(null);
        this.grAeStartHeader.setTag(null);
        this.grAeTodayButton.setTag(null);
        this.grAeTommButton.setTag(null);
        this.grAeToolbarView.setTag(null);
        // The root and the non-permanent container are bound but not exposed by the base class, so
        // they are kept as private fields here.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.nonPermanentContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.nonPermanentContainer.setTag(null);
        setRootTag(root);
        // listeners
        tommButtonCallback = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 3);
        saveCallback = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 6);
        startDateCallback = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 4);
        importContactCallback = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        endDateCallback = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 5);
        todayCallback = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 2);
        // Requests a first full bind so that every view gets its initial value and its listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because the 0x40000 bit is part of
                // every mask that executeBindings tests, so all other bits would add nothing.
                mDirtyFlags = 0x40000L;
        }
        // The included preview binding keeps its own dirty state, so it has to be invalidated
        // separately.
        grAePreviewView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the one the setters and onChange handlers take when they write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still waiting in the included preview also count as pending for this binding.
        if (grAePreviewView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that this layout does not declare leaves all state as it is and returns false, so
        // the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment) variable);
        }
        else if (BR.companyEnabled == variableId) {
            setCompanyEnabled((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener) variable);
        }
        else if (BR.previewBackgroundImagePath == variableId) {
            setPreviewBackgroundImagePath((java.lang.String) variable);
        }
        else if (BR.mode == variableId) {
            setMode((com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode) variable);
        }
        else if (BR.endDateEnabled == variableId) {
            setEndDateEnabled((java.lang.Boolean) variable);
        }
        else if (BR.permanentEnabled == variableId) {
            setPermanentEnabled((java.lang.Boolean) variable);
        }
        else if (BR.guest == variableId) {
            setGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment Fragment) {
        // Each setter follows the same steps: store the value, set its dirty bit under the lock,
        // notify observers of this binding, then schedule executeBindings. Several setter calls
        // before the rebind runs are merged into a single pass.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setCompanyEnabled(boolean CompanyEnabled) {
        this.mCompanyEnabled = CompanyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.companyEnabled);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPreviewBackgroundImagePath(@Nullable java.lang.String PreviewBackgroundImagePath) {
        this.mPreviewBackgroundImagePath = PreviewBackgroundImagePath;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.previewBackgroundImagePath);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    @Override
    public void setEndDateEnabled(boolean EndDateEnabled) {
        this.mEndDateEnabled = EndDateEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.endDateEnabled);
        super.requestRebind();
    }
    @Override
    public void setPermanentEnabled(boolean PermanentEnabled) {
        this.mPermanentEnabled = PermanentEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.permanentEnabled);
        super.requestRebind();
    }
    @Override
    public void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest) {
        // Observes the new guest as local field 2, so its property changes reach onChangeGuest.
        // Registering a new guest also stops change events from the previous one.
        updateRegistration(2, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.guest);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included preview binding needs the same owner to observe lifecycle-aware data of its
        // own.
        grAePreviewView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration calls: 0 is the nested guest from
        // getGuest(), 1 is the preview binding, and 2 is the guest set through setGuest. An
        // unknown id returns false, which reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeGuestGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) object, fieldId);
            case 1 :
                return onChangeGrAePreviewView((com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding) object, fieldId);
            case 2 :
                return onChangeGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) object, fieldId);
        }
        return false;
    }
    /**
     * Handles changes on the nested guest returned by getGuest(). A guestName change sets 0x400,
     * which only re-checks preview visibility, and a firstName change sets 0x800, which only
     * refreshes the first-name field.
     */
    private boolean onChangeGuestGuest(com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest GuestGuest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.guestName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrAePreviewView(com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding GrAePreviewView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x4, the same bit setGuest sets. A change to the guest property
     * sets 0x1 so that executeBindings re-reads getGuest() and re-registers the nested object.
     * Every other property sets its own bit, so only the views that depend on it are refreshed.
     */
    private boolean onChangeGuest(com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.guest) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.company) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.companyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.permanent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.startsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.endsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so a setter running at the same time cannot
        // make one pass read two different values.
        com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
        boolean companyEnabled = mCompanyEnabled;
        com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener listener = mListener;
        java.lang.String previewBackgroundImagePath = mPreviewBackgroundImagePath;
        com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mode = mMode;
        boolean endDateEnabled = mEndDateEnabled;
        boolean permanentEnabled = mPermanentEnabled;
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
        java.lang.String fragmentActionButtonTitle = null;
        java.lang.String guestFirstName = null;
        int guestStartsAt = 0;
        int guestEndsAt = 0;
        boolean company = false;
        boolean companyNot = false;
        java.lang.String guestCompanyName = null;
        int guestId1 = 0;
        boolean guestIdEqualsZero = false;
        java.lang.String guestLastName = null;
        java.lang.String guestNote = null;
        boolean permanent = false;
        boolean permanentNot = false;
        boolean guestNameValid = false;

        // Mask 0x40008 is the fragment bit or full rebind. A null fragment leaves the title null,
        // and the toolbar then receives null at the end.
        if ((dirtyFlags & 0x40008L) != 0) {
                if (fragment != null) {
                    // read fragment.actionButtonTitle()
                    fragmentActionButtonTitle = fragment.actionButtonTitle();
                }
        }
        // guest info is hidden when re-inviting
        boolean showGuestInfo = (dirtyFlags & 0x40080L) != 0
                && mode != com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.REINVITE;
        // Mask 0x7fc15 covers every bit that needs something read from the guest objects, so a
        // change to only the fragment, listener, mode, image path or booleans skips all of these
        // reads.
        if ((dirtyFlags & 0x7fc15L) != 0) {
            // For example, a permanent change sets 0x8000, and 0x8000 & 0x48004 is non-zero, so
            // the value is re-read. A null guest leaves permanent false and permanentNot true.
            if ((dirtyFlags & 0x48004L) != 0) {
                if (guest != null) {
                    // read guest.isPermanent()
                    permanent = guest.isPermanent();
                }
                // read !guest.isPermanent()
                permanentNot = !permanent;
            }
            if ((dirtyFlags & 0x60004L) != 0 && guest != null) {
                // read guest.getEndsAt()
                guestEndsAt = guest.getEndsAt();
            }
            if ((dirtyFlags & 0x40004L) != 0 && guest != null) {
                // read guest.note
                guestNote = guest.note;
            }
            if ((dirtyFlags & 0x42004L) != 0 && guest != null) {
                // read guest.getLastName()
                guestLastName = guest.getLastName();
            }
            // Runs when the guest, the nested guest, its guestName or its firstName changes, or on
            // a full rebind.
            if ((dirtyFlags & 0x40c05L) != 0) {
                com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guestGuest = null;
                if (guest != null) {
                    // read guest.getGuest()
                    guestGuest = guest.getGuest();
                }
                // Runs even when guestGuest is null, so a replaced or cleared nested object stops
                // being observed as local field 0.
                updateRegistration(0, guestGuest);
                if ((dirtyFlags & 0x40805L) != 0 && guestGuest != null) {
                    // read guest.getGuest().getFirstName()
                    guestFirstName = guestGuest.getFirstName();
                }
                // Uses a null name when no nested guest exists. The preview item is then shown
                // only if Common.isStringValid accepts that value.
                if ((dirtyFlags & 0x40405L) != 0) {
                    // read Common.isStringValid(guest.getGuest().getGuestName())
                    guestNameValid = com.tordeno.android.util.Common.isStringValid(guestGuest != null ? guestGuest.getGuestName() : null);
                }
            }
            if ((dirtyFlags & 0x41004L) != 0) {
                if (guest != null) {
                    // read guest.isCompany()
                    company = guest.isCompany();
                }
                // read !guest.isCompany()
                companyNot = !company;
            }
            if ((dirtyFlags & 0x50004L) != 0 && guest != null) {
                // read guest.getStartsAt()
                guestStartsAt = guest.getStartsAt();
            }
            // Mask 0x40014 includes the guest bit 0x4 and the companyEnabled bit 0x10. So
            // guestIdEqualsZero is always fresh when the 0x40004 block below reads it, and when
            // showRadioGroup combines it with companyEnabled. A null guest counts as id 0.
            if ((dirtyFlags & 0x40014L) != 0) {
                if (guest != null) {
                    // read guest.guestId
                    guestId1 = guest.guestId;
                }
                // read guest.guestId == 0
                guestIdEqualsZero = (guestId1) == (0);
                if(guestIdEqualsZero) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x44004L) != 0 && guest != null) {
                // read guest.getCompanyName()
                guestCompanyName = guest.getCompanyName();
            }
        }
        // the type choice is only offered for new guests when companies are enabled
        boolean showRadioGroup = (dirtyFlags & 0x40014L) != 0 && guestIdEqualsZero && companyEnabled;

        if ((dirtyFlags & 0x44004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeCompanyNameEdittext, guestCompanyName);
        }
        // The company-name field and its header follow isCompany(), and grAeContainer shows only
        // for non-company guests. With a null guest, company is false, so only the container is
        // visible.
        if ((dirtyFlags & 0x41004L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeCompanyNameEdittext, company);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeCompanyNameHeader, company);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeContainer, companyNot);
        }
        // Styling and click listeners depend on no variable, so they are applied only on full
        // rebinds: the first bind and any later invalidateAll.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.grAeCompanyNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeCompanyRadioButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeEndEdittext.setOnClickListener(endDateCallback);
            this.grAeEndHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeFirstNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeGuestRadioButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeImportContactButton.setOnClickListener(importContactCallback);
            this.grAeLastNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeNoteHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAePermanentSwitch.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeSaveButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            // The save button's background colour, text colour and typeface come from the brand
            // attributes, read at bind time.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.grAeSaveButton, androidx.databinding.adapters.Converters.convertColorToDrawable(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
            this.grAeSaveButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.grAeSaveButton.setOnClickListener(saveCallback);
            this.grAeStartEdittext.setOnClickListener(startDateCallback);
            this.grAeStartHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeTodayButton.setOnClickListener(todayCallback);
            this.grAeTommButton.setOnClickListener(tommButtonCallback);
        }
        // endDateEnabled shows or hides the end field and its header, is forwarded to the preview
        // item, and is passed to the start header's text adapter.
        if ((dirtyFlags & 0x40100L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeEndEdittext, endDateEnabled);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeEndHeader, endDateEnabled);
            this.grAePreviewView.setEndDateEnabled(endDateEnabled);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestStartDateText(this.grAeStartHeader, endDateEnabled);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // Both date fields get the raw int timestamp from the guest together with the display
            // pattern. A null guest passes 0.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessDate(this.grAeEndEdittext, guestEndsAt, "MMM d, yyyy");
        }
        if ((dirtyFlags & 0x40805L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeFirstNameEdittext, guestFirstName);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            // Mask 0x40080 is mode or full rebind. showGuestInfo is true only when one of those
            // bits is set and the mode is not REINVITE.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeGuestInfoContainer, showGuestInfo);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            // Import contact is offered only when the guest id is 0. The guest bit also passes
            // this mask, so the guest's note, the preview's guest and the toolbar title (chosen
            // from the guest id) are refreshed together.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeImportContactButton, guestIdEqualsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeNoteEdittext, guestNote);
            // The preview item's guest is set here, but the preview views are only updated by
            // executeBindingsOn at the end of this method.
            this.grAePreviewView.setGuest(guest);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.addEditToolbarTitle(this.grAeToolbarView, guestId1);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeLastNameEdittext, guestLastName);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            // The switch mirrors isPermanent(), and the non-permanent container is shown only when
            // the guest is not permanent.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.grAePermanentSwitch, permanent);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.nonPermanentContainer, permanentNot);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            // permanentEnabled controls only whether the switch is visible, not whether it is
            // checked.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAePermanentSwitch, permanentEnabled);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.setPreviewBackgroundImage(this.grAePreviewBackgroundImage, previewBackgroundImagePath);
        }
        if ((dirtyFlags & 0x40405L) != 0) {
            // The preview item's root view is shown only when the nested guest has a name that
            // isStringValid accepts.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAePreviewView.getRoot(), guestNameValid);
        }
        if ((dirtyFlags & 0x40014L) != 0) {
            // The radio group is visible only for a guest with id 0 while companyEnabled is true.
            // Setting companyEnabled to true for a saved guest, for example id 42, still hides it.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeRadioGroup, showRadioGroup);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessDate(this.grAeStartEdittext, guestStartsAt, "MMM d, yyyy");
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            // Sets the toolbar's right option text to the fragment's actionButtonTitle(), which is
            // null when no fragment was set.
            this.grAeToolbarView.setRightOptionText(fragmentActionButtonTitle);
        }
        // Runs the included preview's own bindings last, after this pass has given it its guest
        // and endDateEnabled values.
        executeBindingsOn(grAePreviewView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids are: 1 import contact, 2 today, 3 tomm button, 4 start date, 5 end date, 6 save.
        // Cases 1 to 5 go to the fragment, and 6 goes to the listener.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A click that arrives before setFragment, or after the fragment was set to null,
                // is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.importContact();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Cases 2 and 3 both call onDatesButtonClicked with the clicked view as the
                    // only argument that differs between them.
                    fragment.onDatesButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onDatesButtonClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // The start field passes true, and the end field (case 5) passes false, to the
                    // same fragment method.
                    fragment.onDateClicked(true);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onDateClicked(false);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener listener = mListener;
                // The guest is read at click time, not at bind time, so save receives the current
                // guest, which may be null.
                com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // If no listener is set, the save click does nothing.
                    listener.saveGuest(guest);
                }
                break;
            }
        }
    }
}
