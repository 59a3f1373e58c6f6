/*
 * Shows a list of Experience entries as fixed-height rows with a name and an address, and reports
 * taps on each row's phone, directions and launch buttons to a listener by position. The caller's
 * ArrayList is kept, not copied, and is read at bind time, so after the caller edits it the
 * adapter has to be notified.
 */
package com.tordeno.android.golfer.experiencepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.models.Experience;

import java.util.ArrayList;

/**
 * Binds Experience rows, each itemHeight pixels high. The adapter keeps the list it is given, so
 * positions reported to the listener index into that same list.
 */
public class ExperiencePickerListAdapter extends RecyclerView.Adapter<ExperiencePickerListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Experience> mExperiences;
    private int mItemHeight;

    public interface ExperiencePickerListener {
        void onPhoneClicked(int position);

        void onDirectionsClicked(int position);

        void onLaunchClicked(int position);
    }

    private ExperiencePickerListener mListener;

    /**
     * listener must not be null, because every button click calls it without a check.
     */
    public ExperiencePickerListAdapter(Context context, ArrayList<Experience> experiences, int itemHeight, ExperiencePickerListener listener) {
        mContext = context;
        mExperiences = experiences;
        mItemHeight = itemHeight;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.experience_picker_list_item, parent, false);
        // Overrides the inflated height with the caller's pixel value. This needs the layout
        // params that inflate creates from parent, which is why parent is passed in with
        // attachToRoot false.
        view.getLayoutParams().height = mItemHeight;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position lies in 0 to getItemCount() - 1, so it indexes straight into the same list.
        Experience experience = mExperiences.get(position);
        holder.nameTextView.setText(experience.organizationName);
        holder.addressTextView.setText(experience.organizationAddress);
    }

    @Override
    public int getItemCount() {
        return mExperiences.size();
    }

    /**
     * Non-static, so the click lambdas can reach the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView addressTextView;

        public ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.experience_picker_item_name);
            addressTextView = view.findViewById(R.id.experience_picker_item_address);
            Button phoneButton = view.findViewById(R.id.experience_picker_item_phone);
            // getAdapterPosition is read when the click happens, not when the holder is built, so
            // a recycled holder reports its current row. It is RecyclerView.NO_POSITION (-1) while
            // the row is being removed or the data changed without a layout pass, and that value
            // reaches the listener unchanged.
            phoneButton.setOnClickListener(v -> mListener.onPhoneClicked(getAdapterPosition()));
            Button directionsButton = view.findViewById(R.id.experience_picker_item_directions);
            directionsButton.setOnClickListener(v -> mListener.onDirectionsClicked(getAdapterPosition()));
            Button launchButton = view.findViewById(R.id.experience_picker_item_launch);
            launchButton.setOnClickListener(v -> mListener.onLaunchClicked(getAdapterPosition()));
        }
    }
}
