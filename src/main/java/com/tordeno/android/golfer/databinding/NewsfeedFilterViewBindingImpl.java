/*
 * Binds the newsfeed filter dialog layout to two variables, the dialog fragment (parent) and the
 * filter model, using the androidx data binding dirty-flag scheme. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and only updates the views whose inputs changed. The two switches show the
 * filter's booleans and pass user toggles to the fragment through reusable listener holders. The
 * cancel and apply buttons send their clicks through _internalCallbackOnClick, keyed by source id,
 * and the flag mapping at the end of the class names each bit.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class NewsfeedFilterViewBindingImpl extends NewsfeedFilterViewBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no binding expression to their slot in the bindings array, so
        // the constructor can pick them out by index; for example the dialog title lands in slot 5
        // and is passed on as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n_filter_dialog_title, 5);
        sViewsWithIds.put(R.id.n_filter_dialog_title_divider, 6);
        sViewsWithIds.put(R.id.n_filter_linear_layout, 7);
        sViewsWithIds.put(R.id.n_filter_re_textview, 8);
        sViewsWithIds.put(R.id.n_filter_ga_textview, 9);
        sViewsWithIds.put(R.id.n_filter_buttons_top_divider, 10);
        sViewsWithIds.put(R.id.n_filter_center_guideline, 11);
        sViewsWithIds.put(R.id.n_dialog_button_divider, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both holders are created on the first rebind that has a non-null parent and are reused after
     * that, so each later rebind only points them at the current fragment.
     */
    private OnCheckedChangeListenerImpl mParentOnReservableEventsChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl1 mParentOnGuestsAllowedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public NewsfeedFilterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 13 slots, 0 to 12, so 13 must stay
        // above the largest index used in the private constructor and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewsfeedFilterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. Slots 1 to 4 hold the views that have binding
        // expressions, the two switches and the two buttons; the other slots come from
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.tordeno.android.widget.CustomTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once mapBindings has used them, and setRootTag
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.nFilterGaSwitch.setTag(null);
        this.nFilterNegativeButton.setTag(null);
        this.nFilterPositiveButton.setTag(null);
        this.nFilterReSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 2);
        // Runs the first rebind with every block enabled, so the switch states, switch listeners
        // and button clicks are set even before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 is enough to redo every block, because 0x4 & 0x5 and 0x4 &
                // 0x6 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that mDirtyFlags
            // holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than parent or filter, so the caller knows the variable
        // is not part of this layout; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.parent == variableId) {
            setParent((com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment) variable);
        }
        else if (BR.filter == variableId) {
            setFilter((com.tordeno.android.golfer.newsfeed.NewsfeedFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParent(@Nullable com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // Bit 0x1 only falls inside mask 0x5, so a new parent rewires the switch listeners and
            // leaves the switch states as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable com.tordeno.android.golfer.newsfeed.NewsfeedFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x2 only falls inside mask 0x6, so a new filter resets the two switch states. A
            // null filter turns both switches off because the locals keep their default of false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass then sets a fresh bit and asks for another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent = mParent;
        android.widget.CompoundButton.OnCheckedChangeListener parentOnReservableEventsChange = null;
        android.widget.CompoundButton.OnCheckedChangeListener parentOnGuestsAllowedChange = null;
        com.tordeno.android.golfer.newsfeed.NewsfeedFilter filter = mFilter;
        boolean filterOnlyIncludeReservableEvents = false;
        boolean filterOnlyIncludeGuestsAllowed = false;

        // With a null parent both listener locals stay null, and null is what setListeners
        // receives below.
        if ((dirtyFlags & 0x5L) != 0) {

                // setValue returns the holder itself for a non-null fragment, so the holder object
                // is the listener that gets installed on the switch.
                if (parent != null) {
                    // parent::onReservableEventsChange
                    parentOnReservableEventsChange = (((mParentOnReservableEventsChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mParentOnReservableEventsChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mParentOnReservableEventsChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(parent));
                    // parent::onGuestsAllowedChange
                    parentOnGuestsAllowedChange = (((mParentOnGuestsAllowedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mParentOnGuestsAllowedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mParentOnGuestsAllowedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(parent));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Reads the filter's public fields directly; when the filter is null, both values
                // stay false.
                if (filter != null) {
                    // read filter.onlyIncludeReservableEvents
                    filterOnlyIncludeReservableEvents = filter.onlyIncludeReservableEvents;
                    // read filter.onlyIncludeGuestsAllowed
                    filterOnlyIncludeGuestsAllowed = filter.onlyIncludeGuestsAllowed;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nFilterGaSwitch, filterOnlyIncludeGuestsAllowed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nFilterReSwitch, filterOnlyIncludeReservableEvents);
        }
        // On the first pass the states above are applied before any listener is attached, so the
        // initial values do not reach the fragment. Later filter changes are applied while the
        // listeners are already in place.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nFilterGaSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)parentOnGuestsAllowedChange, (androidx.databinding.InverseBindingListener)null);
            // The inverse binding listener is null, so a toggle only reaches the fragment's
            // methods and never writes back into the filter's fields.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nFilterReSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)parentOnReservableEventsChange, (androidx.databinding.InverseBindingListener)null);
        }
        // The click listeners depend only on bit 0x4, which only invalidateAll sets. mCallback1
        // and mCallback2 never change and read mParent when the click happens, so a new parent
        // needs no rebinding here.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.nFilterNegativeButton.setOnClickListener(mCallback1);
            this.nFilterPositiveButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment value;
        public OnCheckedChangeListenerImpl setValue(com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings treat a missing parent as no
            // listener within a single expression.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // value is whatever the last setValue stored; the holder is only installed on a switch
            // while that value was non-null.
            this.value.onReservableEventsChange(arg1);
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment value;
        public OnCheckedChangeListenerImpl1 setValue(com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onGuestsAllowedChange(arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click callback in the constructor; an id other than 1
        // or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // parent
                com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;

                parentJavaLangObjectNull = (parent) != (null);
                // When no parent has been set, or it was set to null, the cancel click is dropped
                // without any effect.
                if (parentJavaLangObjectNull) {
                    parent.onCancelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // parent
                com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent = mParent;
                // parent != null
                boolean parentJavaLangObjectNull = false;

                parentJavaLangObjectNull = (parent) != (null);
                // The same rule applies to apply: without a parent, the click is ignored.
                if (parentJavaLangObjectNull) {
                    parent.onApplyClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): parent
        flag 1 (0x2L): filter
        flag 2 (0x4L): null
    flag mapping end*/
}
