/*
 * A dialog that edits a NewsfeedFilter through a data-bound layout and reports back through
 * NewsfeedFilterDialogListener. The caller should pass a filter with setFilter before the view is
 * created, or defaults are used. The layout's change handlers write straight into that object.
 * Apply passes it to the listener, while Cancel only notifies, so the caller keeps its own
 * settings.
 */
package com.tordeno.android.golfer.newsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.NewsfeedFilterViewBinding;

public class NewsfeedFilterDialogFragment extends DialogFragment {

    public NewsfeedFilterDialogListener listener;

    private NewsfeedFilter filter;
    private NewsfeedFilterViewBinding binding;

    public NewsfeedFilterDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);

        // If setFilter was not called by now, both flags start off.
        if (this.filter == null) {
            this.filter = new NewsfeedFilter(false, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.newsfeed_filter_view, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout calls back into this fragment's public click and change methods and shows the
        // filter's current values.
        this.binding.setParent(this);
        this.binding.setFilter(this.filter);
    }

    public void setFilter(NewsfeedFilter filter) {
        this.filter = filter;
    }

    public void onCancelClicked() {
        if (this.listener != null) {
            this.listener.onCancelFilter();
        }

        dismiss();
    }

    public void onApplyClicked() {
        if (this.listener != null) {
            // Passes the same object the switches changed, so the listener reads the edited flags
            // from it.
            this.listener.onApplyFilter(this.filter);
        }

        dismiss();
    }

    public void onReservableEventsChange(Boolean newValue) {
        this.filter.onlyIncludeReservableEvents = newValue;
    }

    public void onGuestsAllowedChange(Boolean newValue) {
        this.filter.onlyIncludeGuestsAllowed = newValue;
    }

    public interface NewsfeedFilterDialogListener {
        void onApplyFilter(NewsfeedFilter newFilter);
        void onCancelFilter();
    }
}
