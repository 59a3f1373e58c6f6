/*
 * Collects a new guest's name, phone and email through a data-bound form and hands the resulting
 * AmenityAttendee to a listener set with setListener. Tapping Add validates the bound guest in
 * order (first name, last name, then phone or email) and, when something is missing and a context
 * exists, shows an alert naming the first gap; otherwise the guest goes to the listener. Without a
 * listener, Add does nothing. The toolbar's left option pops this fragment off the parent's back
 * stack.
 */
package com.tordeno.android.golfer.amenities.fragments;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.databinding.FragmentAmenityAddGuestBinding;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarView;

//  MARK: - Amenity Add Guest Fragment

public class AmenityAddGuestFragment extends Fragment implements ToolbarView.ToolbarViewListener {
    private FragmentAmenityAddGuestBinding binding;
    private AmenityAttendee guest;
    private AmenityAddGuestFragmentListener listener;

    public AmenityAddGuestFragment() {
    }

    public static AmenityAddGuestFragment newInstance() {
        AmenityAddGuestFragment fragment = new AmenityAddGuestFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //  MARK: - Fragment

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_add_guest, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh guest each time the view is created, so a recreated view starts with an empty
        // form.
        this.guest = new AmenityAttendee();
        this.binding.setGuest(this.guest);
        this.binding.setLifecycleOwner(this);
        this.binding.amenityAddGuestToolbarView.setToolbarViewListener(this);
        // Formats the phone number as it is typed.
        this.binding.amenityAddGuestPhoneEtf.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        this.binding.amenityAddGuestPhoneEtf.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        this.binding.amenityAddGuestAddButton.setOnClickListener(button -> {
            if(listener != null){
                // Disabled first so quick repeated taps cannot add the guest twice; it is
                // re-enabled only when the alert callback runs and stays disabled after a
                // successful handoff.
                this.binding.amenityAddGuestAddButton.setEnabled(false);
                String alertMessage = null;
                // Checks run in order, so only the first missing field is reported; a guest needs
                // both names and at least one of phone or email.
                if (!Common.isStringValid(this.guest.firstName)){
                    alertMessage ="Please enter guest's first name.";
                } else if(!Common.isStringValid(this.guest.lastName)){
                    alertMessage ="Please enter guest's last name.";
                }else if(!Common.isStringValid(this.guest.phone) && !Common.isStringValid(this.guest.email)){
                    alertMessage ="Please provide either your guest's phone number or email address.";
                }
                // The alert is skipped when the fragment has no context, and control then falls
                // through to the listener.
                if(Common.isStringValid(alertMessage) && getContext() != null){
                    Common.showAlertDialog(getContext(), "Missing Info", alertMessage, "OK", null, () -> {
                        this.binding.amenityAddGuestAddButton.setEnabled(true);
                    });
                }else{
                    listener.addGuest(this.guest);
                }
            }
        });
    }

    public void setListener(AmenityAddGuestFragmentListener listener){
        this.listener = listener;
    }

    //  MARK: - AmenityAddGuestFragmentListener
    public interface AmenityAddGuestFragmentListener{
        void addGuest(AmenityAttendee guest);
    }

    //  MARK: - ToolbarViewListener
    public void leftOptionClicked() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The right toolbar option has no action here.
     */
    public void rightOptionClicked() {

    }
}
