/*
 * Shows a list of attendees in a RecyclerView, binding each row's data-binding layout to one
 * attendee plus one default image URL shared by all rows. Tapping a row's image reports that
 * attendee and its adapter position to the optional listener, and refresh replaces the backing
 * list wholesale and redraws every row.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.databinding.AmenityConfirmationParticipantsItemBinding;

import java.util.ArrayList;

//  MARK: - Amenity Confirmation Participants Adapter

public class AmenityConfirmationParticipantsAdapter extends RecyclerView.Adapter<AmenityConfirmationParticipantsAdapter.ViewHolder> {
    /**
     * Held by reference and swapped by refresh; the click handler, onBindViewHolder and
     * getItemCount all read whichever list is current, so it must never be null.
     */
    private ArrayList<AmenityAttendee> participants;
    private String defaultParticipantUrl;
    private AmenityConfirmationParticipantsAdapterListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        AmenityConfirmationParticipantsItemBinding binding;

        public ViewHolder(AmenityConfirmationParticipantsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.amenityConfirmParticipantTextView.enableAutoSize();
            binding.amenityConfirmParticipantImageView.setOnClickListener(view -> {

                // NO_POSITION while a refreshed list waits for its next layout pass.
                if (listener != null && this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The attendee is looked up in the current list at tap time, so after a
                    // refresh the callback gets the new list's entry at that position.
                    listener.participantSelected(participants.get(this.getAdapterPosition()), this.getAdapterPosition());
                }
            });
        }

        public void bind(AmenityAttendee participant, String participantUrl) {
            binding.setParticipant(participant);
            binding.setDefaultParticipantUrl(participantUrl);
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the attendee it held before.
            binding.executePendingBindings();
        }
    }
    //  MARK: - Public Methods

    public AmenityConfirmationParticipantsAdapter(ArrayList<AmenityAttendee> participants, String defaultParticipantUrl, AmenityConfirmationParticipantsAdapterListener listener) {
        this.participants = participants;
        this.listener = listener;
        this.defaultParticipantUrl = defaultParticipantUrl;
    }

    public interface AmenityConfirmationParticipantsAdapterListener {
        void participantSelected(AmenityAttendee participant, int position);
    }

    //  MARK: - RecyclerView.Adapter

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AmenityConfirmationParticipantsItemBinding binding = AmenityConfirmationParticipantsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row gets the same default URL; only the attendee differs per position.
        holder.bind(participants.get(position), this.defaultParticipantUrl);
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public void refresh(ArrayList<AmenityAttendee> participants) {
        this.participants = participants;
        // Invalidates every position at once, which is why a tap can briefly see NO_POSITION until
        // the next layout.
        notifyDataSetChanged();
    }
}
