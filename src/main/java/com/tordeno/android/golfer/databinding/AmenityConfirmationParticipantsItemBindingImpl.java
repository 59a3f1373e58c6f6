/*
 * Implements the participant row binding. Setters record the fallback avatar URL (bit 0x1) or the
 * participant (bit 0x2) and request a rebind, and invalidateAll sets bit 0x4. executeBindings
 * picks the image to load, using the participant's avatarPath when Common.isStringValid accepts it
 * and the fallback URL otherwise. It also builds the shown name as first name, newline, last name.
 * On full invalidation it additionally applies the regular brand typeface to the name.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class AmenityConfirmationParticipantsItemBindingImpl extends AmenityConfirmationParticipantsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The remove icon is the only id-only view and fills slot 3; mapBindings finds the others
        // through their tags.
        sViewsWithIds.put(R.id.amenity_remove_participant_image_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AmenityConfirmationParticipantsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root (0), avatar (1), name (2) and remove icon (3), as cast in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmenityConfirmationParticipantsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.amenityConfirmParticipantImageView.setTag(null);
        this.amenityConfirmParticipantTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone runs every block in executeBindings, because each tested mask
                // (0x7, 0x6, 0x4) includes it.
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
        // An unknown id returns false, so generic callers can tell that the variable is not
        // declared here.
        if (BR.defaultParticipantUrl == variableId) {
            setDefaultParticipantUrl((String) variable);
        }
        else if (BR.participant == variableId) {
            setParticipant((com.tordeno.android.golfer.amenities.models.AmenityAttendee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultParticipantUrl(@Nullable String DefaultParticipantUrl) {
        this.mDefaultParticipantUrl = DefaultParticipantUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultParticipantUrl);
        super.requestRebind();
    }

    @Override
    public void setParticipant(@Nullable com.tordeno.android.golfer.amenities.models.AmenityAttendee Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.participant);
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
        java.lang.String defaultParticipantUrl = mDefaultParticipantUrl;
        java.lang.String participantFirstName = null;
        boolean isStringValidParticipantAvatarPath = false;
        java.lang.String participantLastName = null;
        java.lang.String participantAvatarPath = null;
        int drawableUserProfileIcon = 0;
        java.lang.String getterParticipantFirstNameParticipantFirstNameNParticipantLastName = null;
        com.tordeno.android.golfer.amenities.models.AmenityAttendee participant = mParticipant;
        java.lang.String participantFirstNameNParticipantLastName = null;

        // Mask 0x7 means any change, whether fallback URL, participant or full invalidation,
        // recomputes the image source.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read R.drawable.user_profile_icon
                    drawableUserProfileIcon = R.drawable.user_profile_icon;
        }
        // The name and avatar are recomputed under the same 0x7 mask, but the name reaches the
        // view only when 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (participant != null) {
                    // read participant.firstName
                    participantFirstName = participant.firstName;
                    // read participant.lastName
                    participantLastName = participant.lastName;
                }


                // read participant.firstName + "\n"
                getterParticipantFirstNameParticipantFirstNameNParticipantLastName = participantFirstName + "\n";


                // read getterParticipantFirstNameParticipantFirstNameNParticipantLastName + participant.lastName
                participantFirstNameNParticipantLastName = getterParticipantFirstNameParticipantFirstNameNParticipantLastName + participantLastName;
                if (participant != null) {
                    // read participant.avatarPath
                    participantAvatarPath = participant.avatarPath;
                }
                // read Common.isStringValid(participant.avatarPath)
                isStringValidParticipantAvatarPath = com.tordeno.android.util.Common.isStringValid(participantAvatarPath);
            // Bits 0x10 and 0x8, above the three mapped flags, record which branch the avatar
            // choice takes: 0x10 for the participant's path and 0x8 for the fallback.
            if((dirtyFlags & 0x7L) != 0) {
                if(isStringValidParticipantAvatarPath) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: with a null participant, or an avatarPath that isStringValid rejects, the
        // fallback URL is what gets loaded.
        java.lang.String isStringValidParticipantAvatarPathParticipantAvatarPathDefaultParticipantUrl = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // the participant's avatar wins over the default image when it is set
                isStringValidParticipantAvatarPathParticipantAvatarPathDefaultParticipantUrl =  (isStringValidParticipantAvatarPath) ? participantAvatarPath : defaultParticipantUrl;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same user_profile_icon drawable is passed for both drawable arguments of
            // loadImage.
            com.tordeno.android.util.CommonBindingAdapter.loadImage(this.amenityConfirmParticipantImageView, isStringValidParticipantAvatarPathParticipantAvatarPathDefaultParticipantUrl, drawableUserProfileIcon, drawableUserProfileIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityConfirmParticipantTextView, participantFirstNameNParticipantLastName);
        }
        // The typeface is set only on full invalidation, not when the participant changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.amenityConfirmParticipantTextView.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /*
    flag mapping
        flag 0 (0x1L): defaultParticipantUrl
        flag 1 (0x2L): participant
        flag 2 (0x4L): null
    flag mapping end*/
}
