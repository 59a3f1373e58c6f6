/*
 * Builds a fixed list of cells at construction and binds each one through the generated item
 * binding, passing the slot's shared flags with every cell. The trailing null entry stands for the
 * booking button, so the list is never empty. For example, a slot with two attendees has three
 * cells when faces are enabled and just one when they are not. There is no setter for new data, so
 * a changed slot needs a new adapter.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotAttendeeItemBinding;

import java.util.ArrayList;

/**
 * The cells of one slot row: a face per attendee when faces are enabled, then the booking button
 * (a null attendee). A slot with attendees is booked.
 */
public class AmenityComponentSlotAttendeesAdapter extends RecyclerView.Adapter<AmenityComponentSlotAttendeesAdapter.ViewHolder> {

    public interface AmenityComponentSlotAttendeesAdapterListener {
        void onBookingClicked(int position);
    }

    /**
     * Attendees first, then a single null that stands for the booking button.
     */
    private final ArrayList<AmenityAttendee> cells = new ArrayList<>();
    /**
     * Bound as index on every cell, whatever the cell's own position in this row.
     */
    private final int slotPosition;
    private final boolean bookingClosed;
    private final boolean booked;
    private final String defaultParticipantUrl;
    private final AmenityComponentSlotAttendeesAdapterListener listener;

    public AmenityComponentSlotAttendeesAdapter(ArrayList<AmenityAttendee> attendees, int slotPosition, boolean bookingClosed,
                                                boolean facesEnabled, String defaultParticipantUrl,
                                                AmenityComponentSlotAttendeesAdapterListener listener) {
        this.slotPosition = slotPosition;
        this.bookingClosed = bookingClosed;
        // Counted from the attendees even when faces are off, so a slot can show as booked with no
        // faces shown.
        this.booked = attendees != null && attendees.size() > 0;
        this.defaultParticipantUrl = defaultParticipantUrl;
        this.listener = listener;

        if (facesEnabled && attendees != null) {
            cells.addAll(attendees);
        }
        // Added in every case, so getItemCount is at least 1.
        cells.add(null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AmenityComponentSlotAttendeeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setAttendee(cells.get(position));
        holder.binding.setIndex(slotPosition);
        holder.binding.setBookingClosed(bookingClosed);
        holder.binding.setBooked(booked);
        holder.binding.setDefaultParticipantUrl(defaultParticipantUrl);
        holder.binding.setListener(listener);
        // Applies the values now rather than on the next frame, so a recycled row shows this cell
        // before it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AmenityComponentSlotAttendeeItemBinding binding;

        public ViewHolder(AmenityComponentSlotAttendeeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
