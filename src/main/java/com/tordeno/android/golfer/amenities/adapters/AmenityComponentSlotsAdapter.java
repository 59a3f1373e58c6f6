/*
 * Adapter for a list of amenity time slots in which each row also hosts its own horizontal
 * attendees list. Each bind creates a fresh AmenityComponentSlotAttendeesAdapter for the row and
 * passes it the row position, the slot's bookingClosed flag and the faces settings, with this
 * adapter as its listener. A booking click inside a row comes back as that position, which is
 * mapped to the slot and forwarded to timeSlotSelected.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotItemBinding;

import java.util.ArrayList;

public class AmenityComponentSlotsAdapter extends RecyclerView.Adapter<AmenityComponentSlotsAdapter.ViewHolder> implements AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener {

    public interface AmenityComponentSlotsAdapterListener {
        void timeSlotSelected(AmenityComponent.Slot slot);
    }

    private ArrayList<AmenityComponent.Slot> slots;
    private AmenityComponentSlotsAdapterListener listener;

    private boolean facesEnabled;
    private String defaultParticipantUrl;
    private Context context;

    public AmenityComponentSlotsAdapter(ArrayList<AmenityComponent.Slot> slots, boolean facesEnabled, String defaultParticipantUrl, AmenityComponentSlotsAdapterListener listener) {

        this.slots = slots;
        this.facesEnabled = facesEnabled;
        this.defaultParticipantUrl = defaultParticipantUrl;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs it for the nested layout manager; a holder is
        // always created before it is bound, so the field is set by then.
        context = parent.getContext();
        AmenityComponentSlotItemBinding viewBinding = AmenityComponentSlotItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        AmenityComponent.Slot slot = slots.get(position);
        holder.bind(slot);
        holder.binding.amenityComponentSlotAttendeesRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The position passed here is what onBookingClicked later receives, so it indexes into
        // slots as they were at bind time.
        holder.binding.amenityComponentSlotAttendeesRecyclerView.setAdapter(new AmenityComponentSlotAttendeesAdapter(slot.attendees, position, slot.bookingClosed, facesEnabled, defaultParticipantUrl, this));
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Replaces the list and rebinds every row, which also rebuilds each nested attendees adapter.
     */
    public void refresh(ArrayList<AmenityComponent.Slot> slots) {
        this.slots = slots;
        notifyDataSetChanged();
    }

    @Override
    public void onBookingClicked(int position) {
        // With a null listener, booking clicks do nothing.
        if (listener != null) {
            listener.timeSlotSelected(slots.get(position));
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AmenityComponentSlotItemBinding binding;

        public ViewHolder(AmenityComponentSlotItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The format is set once per holder because it is the same for every slot.
            binding.setDateFormat("h:mm a");

        }

        public void bind(AmenityComponent.Slot slot) {
            binding.setSlot(slot);
            binding.executePendingBindings();
        }
    }
}
