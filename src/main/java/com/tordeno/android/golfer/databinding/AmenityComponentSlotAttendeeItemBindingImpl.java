/*
 * Concrete binding for the attendee cell that records which inputs changed in a bit mask and, on
 * each binding pass, recomputes only the view properties that depend on them. Setters and
 * setVariable store a value, set its bit under the object lock and request a rebind.
 * executeBindings takes and clears the mask, then decides between avatar and book button, picks
 * the avatar source and the button tint, and applies them. Button clicks come back through
 * _internalCallbackOnClick, which reads the current listener and index at that moment.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class AmenityComponentSlotAttendeeItemBindingImpl extends AmenityComponentSlotAttendeeItemBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and every view held here
     * is found through its binding tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public AmenityComponentSlotAttendeeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 covers the root layout at index 0, the avatar at 1 and the button at
        // 2, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmenityComponentSlotAttendeeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // The binding tags were only needed by mapBindings and are cleared once the views are held
        // in fields.
        this.amenityComponentSlotAttendeeImageView.setTag(null);
        this.amenityComponentSlotBookButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        // mCallback19 now wraps this binding with source id 1 for _internalCallbackOnClick, and
        // the full refresh requested here makes the first pass apply every binding, including the
        // fixed button styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone reaches every branch in executeBindings because each mask there
                // (0x43, 0x42, 0x40, 0x70) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including listener (0x4) and index (0x8), which no drawing
            // branch reads, so setting only those still reports pending work until the next pass
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.defaultParticipantUrl == variableId) {
            setDefaultParticipantUrl((java.lang.String) variable);
        }
        else if (BR.attendee == variableId) {
            setAttendee((com.tordeno.android.golfer.amenities.models.AmenityAttendee) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener) variable);
        }
        else if (BR.index == variableId) {
            // These are unboxing casts, so a null or a wrong wrapper type for index, bookingClosed
            // or booked throws here.
            setIndex((int) variable);
        }
        else if (BR.bookingClosed == variableId) {
            setBookingClosed((boolean) variable);
        }
        else if (BR.booked == variableId) {
            setBooked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultParticipantUrl(@Nullable java.lang.String DefaultParticipantUrl) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify observers of the property, then ask for a rebind so the views update on a later
        // pass.
        this.mDefaultParticipantUrl = DefaultParticipantUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultParticipantUrl);
        super.requestRebind();
    }
    @Override
    public void setAttendee(@Nullable com.tordeno.android.golfer.amenities.models.AmenityAttendee Attendee) {
        this.mAttendee = Attendee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attendee);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener Listener) {
        // The listener bit belongs to no drawing branch, and the new listener is picked up at the
        // next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setBookingClosed(boolean BookingClosed) {
        this.mBookingClosed = BookingClosed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bookingClosed);
        super.requestRebind();
    }
    @Override
    public void setBooked(boolean Booked) {
        this.mBooked = Booked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.booked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String defaultParticipantUrl = mDefaultParticipantUrl;
        com.tordeno.android.golfer.amenities.models.AmenityAttendee attendee = mAttendee;
        boolean bookingClosed = mBookingClosed;
        boolean booked = mBooked;

        int userProfileIcon = 0;
        boolean attendeeJavaLangObjectNull = false;
        boolean attendeeJavaLangObjectNotNull = false;
        java.lang.String attendeeAvatarPath = null;
        boolean commonIsStringValidAttendeeAvatarPath = false;
        boolean bookingClosedBooked = false;
        int bookingClosedBookedColor = 0;
        java.lang.String commonIsStringValidAttendeeAvatarPathAttendeeAvatarPathDefaultParticipantUrl = null;

        // The avatar depends on attendee (0x2) and defaultParticipantUrl (0x1), and 0x43 also
        // includes the full-refresh bit.
        if ((dirtyFlags & 0x43L) != 0) {
            userProfileIcon = R.drawable.user_profile_icon;

            // Visibility depends only on whether an attendee is present, so a change to the URL
            // bit alone (0x1) skips this test.
            if ((dirtyFlags & 0x42L) != 0) {
                // read attendee == null
                attendeeJavaLangObjectNull = (attendee) == (null);
                // read attendee != null
                attendeeJavaLangObjectNotNull = (attendee) != (null);
            }
            // With no attendee, the avatar path stays null and the validity check below receives
            // null.
            if (attendee != null) {
                // read attendee.avatarPath
                attendeeAvatarPath = attendee.avatarPath;
            }
            // read com.tordeno.android.util.Common.isStringValid(attendee.avatarPath)
            commonIsStringValidAttendeeAvatarPath = com.tordeno.android.util.Common.isStringValid(attendeeAvatarPath);
            if ((dirtyFlags & 0x43L) != 0) {
                if (commonIsStringValidAttendeeAvatarPath) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x70 is bookingClosed, booked and full refresh, because the tint and slot-button
        // styling depend only on those two flags.
        if ((dirtyFlags & 0x70L) != 0) {
            if (bookingClosed) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            // read (bookingClosed) || (booked)
            bookingClosedBooked = ((bookingClosed) ? (true) : (booked));
            // Example: bookingClosed false and booked true give true, so the button is tinted with
            // the grey color resource, while both false give BrandAttribute.brandSectionColor().
            if (bookingClosedBooked) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // read (bookingClosed) || (booked) ? @color/grey : com.tordeno.android.util.BrandAttribute.brandSectionColor()
            bookingClosedBookedColor = ((bookingClosedBooked) ? (getColorFromResource(amenityComponentSlotBookButton, R.color.grey)) : (com.tordeno.android.util.BrandAttribute.brandSectionColor()));
        }
        // batch finished

        if ((dirtyFlags & 0x43L) != 0) {
            // read com.tordeno.android.util.Common.isStringValid(attendee.avatarPath) ? attendee.avatarPath : defaultParticipantUrl
            commonIsStringValidAttendeeAvatarPathAttendeeAvatarPathDefaultParticipantUrl = ((commonIsStringValidAttendeeAvatarPath) ? (attendeeAvatarPath) : (defaultParticipantUrl));
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotAttendeeImageView, attendeeJavaLangObjectNotNull);
            // The avatar receives attendee != null and the button attendee == null, so exactly one
            // of them gets true: a filled position shows the attendee and an empty one offers
            // booking.
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotBookButton, attendeeJavaLangObjectNull);
        }
        // The image gets the attendee's avatar path when Common.isStringValid accepts it and
        // defaultParticipantUrl otherwise, and the same user profile drawable id is passed for
        // both trailing arguments.
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            com.tordeno.android.util.CommonBindingAdapter.loadImage(this.amenityComponentSlotAttendeeImageView, commonIsStringValidAttendeeAvatarPathAttendeeAvatarPathDefaultParticipantUrl, userProfileIcon, userProfileIcon);
        }
        // Text color, typeface and click listener depend on no variable, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.amenityComponentSlotBookButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.amenityComponentSlotBookButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotBookButton.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList exists only from API 21, so older devices keep the
                // button's own background and get just the adapter call below.
                this.amenityComponentSlotBookButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(bookingClosedBookedColor));
            }
            // Runs after the tint on every change of either flag and receives the raw
            // bookingClosed and booked values.
            com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityBookingSlotButton(this.amenityComponentSlotBookButton, bookingClosed, booked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener listener = mListener;
        // index
        int index = mIndex;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Listener and index are copied from the fields at click time, so the null check and the
        // call use the same listener. A null listener makes the click do nothing, and sourceId is
        // not consulted.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the index most recently set through setIndex.
            listener.onBookingClicked(index);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultParticipantUrl
        flag 1 (0x2L): attendee
        flag 2 (0x4L): listener
        flag 3 (0x8L): index
        flag 4 (0x10L): bookingClosed
        flag 5 (0x20L): booked
        flag 6 (0x40L): null
        flag 7 (0x80L): com.tordeno.android.util.Common.isStringValid(attendee.avatarPath) ? attendee.avatarPath : defaultParticipantUrl
        flag 8 (0x100L): com.tordeno.android.util.Common.isStringValid(attendee.avatarPath) ? attendee.avatarPath : defaultParticipantUrl
        flag 9 (0x200L): bookingClosed ? true : booked
        flag 10 (0x400L): bookingClosed ? true : booked
        flag 11 (0x800L): (bookingClosed) || (booked) ? @color/grey : com.tordeno.android.util.BrandAttribute.brandSectionColor()
        flag 12 (0x1000L): (bookingClosed) || (booked) ? @color/grey : com.tordeno.android.util.BrandAttribute.brandSectionColor()
    flag mapping end*/
}
