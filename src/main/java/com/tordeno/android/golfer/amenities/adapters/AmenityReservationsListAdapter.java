/*
 * Adapts a list of AmenityReservation to rows inflated from amenity_reservations_list_item. Each
 * ViewHolder looks up its views once and sets their fonts and sizes. It registers itself as the
 * click listener for both the whole row and the delete button, and onClick tells the two apart by
 * the view. refresh swaps in a new list and redraws every row. The adapter reads the list it was
 * given without copying it, so outside changes show up at the next bind.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityReservation;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

import java.util.ArrayList;

/**
 * One row per reservation: component, date, time range, a status icon and a delete button. Row
 * taps and delete taps report the adapter position to the listener.
 */
public class AmenityReservationsListAdapter extends RecyclerView.Adapter<AmenityReservationsListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and replaced only by refresh.
     */
    private ArrayList<AmenityReservation> reservations;
    private ReservationItemClickListener itemClickListener;

    public AmenityReservationsListAdapter(Context context, ArrayList<AmenityReservation> reservations, ReservationItemClickListener itemClickListener) {
        this.context = context;
        this.reservations = reservations;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.amenity_reservations_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(reservations.get(position));
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }

    public void refresh(ArrayList<AmenityReservation> reservations) {
        this.reservations = reservations;
        // Redraws every row, since no detail of the change is known.
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextView componentTextView;
        CustomTextView dateTextView;
        CustomTextView timeTextView;
        ImageView statusImageView;
        View deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);

            componentTextView = itemView.findViewById(R.id.arl_item_component_text_view);
            // Font and size are set once per holder rather than on each bind, because they do not
            // depend on the reservation.
            componentTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 21);

            dateTextView = itemView.findViewById(R.id.arl_item_date_text_view);
            dateTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 17);

            timeTextView = itemView.findViewById(R.id.arl_item_time_text_view);
            timeTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 16);

            statusImageView = itemView.findViewById(R.id.arl_item_status_icon);

            deleteButton = itemView.findViewById(R.id.arl_item_delete_button);
            deleteButton.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        public void bind(AmenityReservation reservation) {
            componentTextView.setText(reservation.componentName);
            // The date line shows weekday, month name and day; the time line joins the start and
            // end times with " - ".
            dateTextView.setText(Common.formatTimestamp("EEEE, MMMM d", reservation.startTime));
            timeTextView.setText(Common.formatTimestamp("h:mm a", reservation.startTime) + " - "
                    + Common.formatTimestamp("h:mm a", reservation.endTime));

            // Checked in as the list screen reads it: check-in no longer possible after the start.
            boolean checkedIn = !reservation.canCheckIn() && reservation.isStartTimePassed();
            // A reservation whose check-in is still open, or whose start is still ahead, shows the
            // future icon; only a started one past check-in shows active.
            statusImageView.setImageResource(checkedIn ? R.drawable.active : R.drawable.future);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps when there is no listener, and taps on a row that currently has no
            // adapter position, such as one being removed.
            if (itemClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // The delete button handles its own click, so it is told apart from the row by
            // identity.
            if (view == deleteButton) {
                itemClickListener.onDeleteButtonClicked(view, getAdapterPosition());
            } else {
                itemClickListener.onReservationItemClicked(view, getAdapterPosition());
            }
        }
    }

    public interface ReservationItemClickListener {
        void onReservationItemClicked(View caller, int position);

        void onDeleteButtonClicked(View caller, int position);
    }
}
