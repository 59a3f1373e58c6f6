/*
 * Shows a list of MyReservation entries in a RecyclerView, one row per entry, and reports row taps
 * to a listener supplied by the caller. The adapter holds the list and hands each entry to
 * ViewHolder.bind, which fills in a date badge, up to three text lines, and a coloured status
 * strip with an icon. The strip and icon are chosen from the reservation's type and, for
 * amenities, from its actions. refresh swaps in a new list and redraws every row, and
 * ViewHolder.onClick forwards taps with the row's adapter position.
 */
package com.tordeno.android.golfer.myreservations.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.enums.MyReservationType;
import com.tordeno.android.golfer.myreservations.models.MyReservation;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MyReservationsListAdapter extends RecyclerView.Adapter<MyReservationsListAdapter.ViewHolder> {

    private Context context;
    /**
     * Row positions index straight into this list, so getItemCount and onBindViewHolder follow
     * whichever list refresh stored last.
     */
    private ArrayList<MyReservation> myReservations;
    /**
     * May be null, in which case onClick ignores taps.
     */
    private MyReservationsItemClickListener itemClickListener;

    public MyReservationsListAdapter(Context context, ArrayList<MyReservation> myReservations, MyReservationsItemClickListener itemClickListener) {
        this.context = context;
        this.myReservations = myReservations;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_reservations_list_item,parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(myReservations.get(position));
    }

    @Override
    public int getItemCount() {
        return myReservations.size();
    }

    /**
     * Stores the new list reference instead of copying into the old one, then notifyDataSetChanged
     * makes every visible row rebind.
     */
    public void refresh(ArrayList<MyReservation> myReservations) {
        this.myReservations = myReservations;
        this.notifyDataSetChanged();
    }

    /**
     * Rows are reused for different reservations, so each configure step sets visibility in both
     * directions instead of relying on the layout's defaults.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout dateGraphicView;
        CustomTextView monthTextView;
        CustomTextView dayTextView;
        CustomTextView firstTextView;
        CustomTextView secondTextView;
        CustomTextView thirdTextView;
        LinearLayout statusLinearLayout;
        ImageView statusImageView;

        /**
         * Looks up each child view and sets its font once per inflated row, so bind only has to
         * set text, visibility and colours when the row is recycled.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            dateGraphicView = itemView.findViewById(R.id.mrl_item_date_graphic_linear_layout);

            monthTextView = itemView.findViewById(R.id.mrl_item_month_text_view);
            monthTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 17);

            dayTextView = itemView.findViewById(R.id.mrl_item_day_text_view);
            dayTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 22);

            firstTextView = itemView.findViewById(R.id.mrl_item_first_text_view);
            firstTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 21);

            secondTextView = itemView.findViewById(R.id.mrl_item_second_text_view);
            secondTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 17);

            thirdTextView = itemView.findViewById(R.id.mrl_item_third_text_view);
            thirdTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 16);

            statusLinearLayout = itemView.findViewById(R.id.mrl_item_status_linear_layout);
            statusImageView = itemView.findViewById(R.id.mrl_item_status_icon);

            itemView.setOnClickListener(this);
        }

        private void configureDateGraphicView(MyReservation myReservation) {
            // Permanent guests get no date badge, so it is collapsed with GONE.
            if(myReservation.getType() != MyReservationType.GUEST_PERMANENT) {
                dateGraphicView.setVisibility(View.VISIBLE);

                Calendar calendar = Calendar.getInstance();
                // startsAt is treated as seconds since the epoch; multiplying by 1000L keeps the
                // product in long arithmetic, so 1700000000 becomes 1700000000000 ms without int
                // overflow. The month name uses the device locale.
                calendar.setTimeInMillis(myReservation.startsAt * 1000L);
                monthTextView.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
                dayTextView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                dateGraphicView.setVisibility(View.GONE);
            }
        }

        private void configureStatusView(MyReservation myReservation) {
            // Made visible first because the default branch may have hidden this recycled row's
            // strip on an earlier bind.
            statusLinearLayout.setVisibility(View.VISIBLE);
            switch (myReservation.getType()) {
                case ACTIVITY:
                case NEWSFEED:
                case GUEST_PERMANENT:
                case GUEST_TEMPORARY_ACTIVE:
                    statusLinearLayout.setBackgroundColor(context.getColor(R.color.activity_list_signed_up));
                    break;

                case ACTIVITY_WAITLIST:
                case NEWSFEED_WAITLIST:
                    statusLinearLayout.setBackgroundColor(context.getColor(R.color.activity_list_wait_list));
                    break;
                case GUEST_TEMPORARY_FUTURE:
                    statusLinearLayout.setBackgroundColor(context.getColor(R.color.warm_grey_two));
                    break;
                // An amenity whose actions still contain the check_in string shows grey, like a
                // future guest pass; otherwise it shows the signed-up colour.
                case AMENITY: {
                    int color = myReservation.actions.contains(MyReservationAction.CHECK_IN.stringValue()) ? context.getColor(R.color.warm_grey_two) : context.getColor(R.color.activity_list_signed_up);
                    statusLinearLayout.setBackgroundColor(color);
                    break;
                }
                // All other types, including UNKNOWN, hide the strip with INVISIBLE rather than
                // GONE, so it still takes up its space in the row.
                default:
                    statusLinearLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        private void configureStatusImageView(MyReservation myReservation) {
            // Uses the same type groups and the same check_in test as configureStatusView, so each
            // icon matches its strip colour: active with signed-up, waitlist with wait-list,
            // future with grey.
            switch (myReservation.getType()) {
                case ACTIVITY:
                case NEWSFEED:
                case GUEST_PERMANENT:
                case GUEST_TEMPORARY_ACTIVE:
                    statusImageView.setImageResource(R.drawable.active);
                    break;
                case ACTIVITY_WAITLIST:
                case NEWSFEED_WAITLIST:
                    statusImageView.setImageResource(R.drawable.ic_waitlist_on);
                    break;
                case GUEST_TEMPORARY_FUTURE:
                    statusImageView.setImageResource(R.drawable.future);
                    break;
                case AMENITY: {
                    int drawable = myReservation.actions.contains(MyReservationAction.CHECK_IN.stringValue()) ? R.drawable.future : R.drawable.active;
                    statusImageView.setImageResource(drawable);
                    break;
                }
            }
        }

        public void bind(MyReservation myReservation) {

            configureDateGraphicView(myReservation);

            firstTextView.setText(myReservation.firstText);

            secondTextView.setText(myReservation.secondText);

            // When Common.isStringValid rejects thirdText, the line is collapsed so the row shows
            // only two text lines.
            if(Common.isStringValid(myReservation.thirdText)) {
                thirdTextView.setVisibility(View.VISIBLE);
                thirdTextView.setText(myReservation.thirdText);
            } else {
                thirdTextView.setVisibility(View.GONE);
            }

            configureStatusView(myReservation);

            configureStatusImageView(myReservation);
        }

        @Override
        public void onClick(View view) {
            if(itemClickListener == null) return;
            // Reports the holder's position at click time, which the caller can use to index its
            // own list.
            itemClickListener.onMyReservationItemClicked(view, getAdapterPosition());
        }
    }

    public interface MyReservationsItemClickListener {
        void onMyReservationItemClicked(View view, int itemPosition);
    }
}
