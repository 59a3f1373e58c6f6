/*
 * Binds NewsfeedListItem rows into newsfeed_list_item views and passes taps to the listener. The
 * list is held by reference, so the caller decides when rows change.
 */
package com.tordeno.android.golfer.newsfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of newsfeed items: title, start and, for reservable events, the spots taken. A tap hands
 * the item to the listener. endReached is set once the last page has arrived.
 */
public class NewsfeedAdapter extends RecyclerView.Adapter<NewsfeedAdapter.NewsfeedViewHolder> {

    private final Context context;
    private final NewsfeedAdapterOnClickListener listener;
    /**
     * setNewsfeeds swaps this list without notifying, so the caller must notify the adapter
     * afterwards.
     */
    private List<NewsfeedListItem> newsfeeds;
    /**
     * Only stored and returned. The adapter never reads it itself.
     */
    private boolean endReached;

    public NewsfeedAdapter(Context context, ArrayList<NewsfeedListItem> newsfeeds, NewsfeedAdapterOnClickListener listener) {
        this.context = context;
        this.newsfeeds = newsfeeds;
        this.listener = listener;
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    public boolean getEndReached() {
        return endReached;
    }

    public void setNewsfeeds(ArrayList<NewsfeedListItem> newsfeeds) {
        this.newsfeeds = newsfeeds;
    }

    public List<NewsfeedListItem> getNewsfeeds() {
        return newsfeeds;
    }

    @NonNull
    @Override
    public NewsfeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params come from the
        // RecyclerView.
        return new NewsfeedViewHolder(LayoutInflater.from(context).inflate(R.layout.newsfeed_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsfeedViewHolder holder, int position) {
        NewsfeedListItem item = newsfeeds.get(position);
        holder.title.setText(item.title);
        // startsAt is in seconds, hence the multiplication by 1000. This short pattern keeps the
        // day and month abbreviated.
        holder.date.setText(new SimpleDateFormat("E, MMM d, yyyy h:mm a", Locale.US).format(new Date(item.startsAt * 1000L)));
        // The announcement flag is checked first, so an item marked as both announcement and
        // reservable shows "Announcement".
        if (item.isAnnouncement) {
            holder.detail.setText("Announcement");
        } else if (item.isReservable) {
            holder.detail.setText(item.signupCount + " of " + item.maxSignups + " spots taken");
        } else {
            holder.detail.setText("Event");
        }
        // The listener is set again on every bind, so a recycled view always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.listItemClicked(item));
    }

    @Override
    public int getItemCount() {
        // The list size, so the rows change only after a notify.
        return newsfeeds.size();
    }

    static class NewsfeedViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView detail;

        NewsfeedViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.newsfeed_item_title);
            date = itemView.findViewById(R.id.newsfeed_item_date);
            detail = itemView.findViewById(R.id.newsfeed_item_detail);
        }
    }

    public interface NewsfeedAdapterOnClickListener {
        void listItemClicked(NewsfeedListItem listItem);
    }
}
