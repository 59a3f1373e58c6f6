/*
 * Binds a list of activity sessions to RecyclerView rows and reports row taps to a listener by
 * adapter position. onBindViewHolder picks which parts of a row show from the session's visual
 * style and fills its texts and avatar. It then lets setStatus overlay a booking status, which can
 * hide the availability text again. The adapter holds the caller's list by reference, and refresh
 * and refreshItem swap in a new list and tell RecyclerView what to redraw.
 */
package com.tordeno.android.golfer.activities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivitySession;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and binding read it directly, so the list should
     * only change together with a refresh call or a notify call.
     */
    private ArrayList<ActivitySession> mActivitySessions;

    /**
     * Receives the adapter position of a tapped row; it is set through the constructor and may be
     * null, in which case taps are ignored.
     */
    public interface ActivityListItemClickListener {
        void onActivityClicked(int position);
    }

    private ActivityListItemClickListener mListener;

    public ActivityListAdapter(Context context, ArrayList<ActivitySession> sessions, ActivityListItemClickListener listener) {
        mContext = context;
        mActivitySessions = sessions;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivitySession session = mActivitySessions.get(position);
        // Case-insensitive match on the style: "spots" shows availability and avatar, "personal"
        // hides both, and any other value shows only the avatar. setStatus may still hide the
        // availability text afterwards.
        if (session.visualStyle.equalsIgnoreCase("spots")) {
            holder.availableTextView.setVisibility(View.VISIBLE);
            holder.avatarImageView.setVisibility(View.VISIBLE);
        } else if (session.visualStyle.equalsIgnoreCase("personal")) {
            holder.availableTextView.setVisibility(View.GONE);
            holder.avatarImageView.setVisibility(View.GONE);
        } else {
            holder.availableTextView.setVisibility(View.GONE);
            holder.avatarImageView.setVisibility(View.VISIBLE);
        }
        // Picasso shows the profile icon while the image loads and keeps it if the load fails.
        Picasso.get().load(session.resourceAvatarUrl).error(R.drawable.user_profile_icon).placeholder(R.drawable.user_profile_icon).into(holder.avatarImageView);
        if (Common.isStringValid(session.activityName)) {
            holder.nameTextView.setText(session.activityName);
        }
        if (Common.isStringValid(session.startTimeLocal)) {
            holder.timeTextView.setText(session.startTimeLocal);
        }
        if (Common.isStringValid(session.resourceName)) {
            holder.detailTextView.setVisibility(View.VISIBLE);
            holder.detailTextView.setText(session.resourceName);
        } else {
            holder.detailTextView.setVisibility(View.GONE);
        }
        // The text is set whatever the style, because whether it shows was decided above and may
        // still change in setStatus; for 3 spots left it reads "Available: 3".
        holder.availableTextView.setText(String.format("Available: %1$s", session.getSpotsLeft()));
        setStatus(holder, session);
        // Must run after setStatus, which hides the availability text whenever a status shows.
        // Example: a full "spots" session ends with availability hidden, so the detail line turns
        // gray; an open, reservable "spots" session keeps availability visible and the detail line
        // black.
        if (holder.availableTextView.getVisibility() == View.GONE) {
            holder.detailTextView.setTextColor(Color.GRAY);
        } else {
            holder.detailTextView.setTextColor(Color.BLACK);
        }
        // Rows in this list never offer deletion, so a recycled row must have its button hidden
        // again.
        holder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mActivitySessions.size();
    }

    /**
     * Looks up the row's views once so binding can reuse them, and styles the texts here because
     * fonts and size ranges don't depend on the session.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView avatarImageView;
        TextView nameTextView;
        TextView timeTextView;
        TextView detailTextView;
        TextView availableTextView;
        LinearLayout statusContainer;
        ImageView statusImageView;
        TextView statusTextView;
        ImageButton deleteButton;

        public ViewHolder(View view) {
            super(view);
            avatarImageView = view.findViewById(R.id.activity_list_item_avatar);
            nameTextView = view.findViewById(R.id.activity_list_item_name);
            nameTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
            // Auto-sizes the name between 12 and 23 sp in 1 sp steps so long names fit the view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(nameTextView, 12, 23, 1, TypedValue.COMPLEX_UNIT_SP);
            timeTextView = view.findViewById(R.id.activity_list_item_time);
            timeTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            detailTextView = view.findViewById(R.id.activity_list_item_detail);
            detailTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            // Detail and availability texts shrink within a narrower 12 to 17 sp range.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(detailTextView, 12, 17, 1, TypedValue.COMPLEX_UNIT_SP);
            availableTextView = view.findViewById(R.id.activity_list_item_availability);
            availableTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(availableTextView, 12, 17, 1, TypedValue.COMPLEX_UNIT_SP);
            statusContainer = view.findViewById(R.id.activity_list_item_status_container);
            statusImageView = view.findViewById(R.id.activity_list_item_status_icon);
            statusTextView = view.findViewById(R.id.activity_list_item_status_textview);
            deleteButton = view.findViewById(R.id.activity_list_item_delete);
            // The whole row is the click target; the delete button gets no handler here.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) if the row is tapped while an
                // adapter update is still pending layout.
                mListener.onActivityClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Chooses one status in priority order: booked, then on my waitlist, then full (with or
     * without a waitlist), then not currently reservable, and otherwise no status. Every shown
     * status also hides the availability text through hideStatus(holder, false).
     */
    private void setStatus(ViewHolder holder, ActivitySession session) {
        if (session.inMyActivities) {
            hideStatus(holder, false);
            // The booked icon is tinted white to sit on the colored status background.
            setStatusIcon(holder.statusImageView, Color.WHITE, R.drawable.ic_session_booked);
            holder.statusContainer.setBackgroundColor(mContext.getColor(R.color.activity_list_signed_up));
            holder.statusTextView.setVisibility(View.GONE);
        } else if (session.inMyWaitlist) {
            hideStatus(holder, false);
            setStatusIcon(holder.statusImageView, Color.WHITE, R.drawable.ic_waitlist_on);
            holder.statusContainer.setBackgroundColor(mContext.getColor(R.color.activity_list_wait_list));
            holder.statusTextView.setVisibility(View.GONE);
        } else {
            // Only a full session shows a text label: "wait" in waitlist color on white when a
            // waitlist exists, otherwise gray text on the full background.
            if (session.getIsFull()) {
                if (session.getIsWaitlistAvailable()) {
                    setStatusIcon(holder.statusImageView, mContext.getColor(R.color.activity_list_wait_list), R.drawable.ic_waitlist_available);
                    holder.statusTextView.setText(mContext.getString(R.string.activity_list_wait));
                    holder.statusTextView.setTextColor(mContext.getColor(R.color.activity_list_wait_list));
                    holder.statusContainer.setBackgroundColor(Color.WHITE);
                } else {
                    setStatusIcon(holder.statusImageView, Color.GRAY, R.drawable.ic_session_full);
                    holder.statusTextView.setText(mContext.getString(R.string.activity_full_full));
                    holder.statusTextView.setTextColor(Color.GRAY);
                    holder.statusContainer.setBackgroundColor(mContext.getColor(R.color.activity_list_full));
                }
                hideStatus(holder, false);
                holder.statusTextView.setVisibility(View.VISIBLE);
            } else if (!session.isCurrentlyReservable) {
                setStatusIcon(holder.statusImageView, Color.GRAY, R.drawable.expired);
                holder.statusContainer.setBackgroundColor(mContext.getColor(R.color.activity_list_full));
                hideStatus(holder, false);
                holder.statusTextView.setVisibility(View.GONE);
            } else {
                // Only an open, reservable session hides the container, leaving availability as
                // the visual style set it.
                hideStatus(holder, true);
            }
        }
    }

    /**
     * Passing false shows the container and also hides the availability text, so a status and the
     * availability count never show together.
     */
    private void hideStatus(ViewHolder holder, boolean isHidden) {
        if (isHidden) {
            holder.statusContainer.setVisibility(View.GONE);
        } else {
            holder.statusContainer.setVisibility(View.VISIBLE);
            holder.availableTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The color filter tints the drawable, so one icon resource can appear in white, gray or the
     * waitlist color.
     */
    private void setStatusIcon(ImageView imageView, int color, int resId) {
        imageView.setColorFilter(color);
        imageView.setImageResource(resId);
    }


    /**
     * Takes the new list by reference and rebinds every row.
     */
    public void refresh(ArrayList<ActivitySession> dataSource) {
        mActivitySessions = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list but rebinds only the row at index, so the new list must match the old one at
     * every other position.
     */
    public void refreshItem(ArrayList<ActivitySession> dataSource, int index) {
        mActivitySessions = dataSource;
        notifyItemChanged(index);
    }
}
