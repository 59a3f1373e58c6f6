/*
 * Test helpers that work the My Reservations list as a person would. open builds the activity from
 * a feature query and waits until loaded says every row is laid out. rows reads each row's first
 * text, row maps such a text back to its view holder, and choose and options open a row's bottom
 * sheet through sheet, then click an option by its text or list all option texts. sheet clicks the
 * row on each call, so every choose or options call opens a fresh sheet.
 */
package com.tordeno.android.golfer.start;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My Reservations as a person works it: its rows by their first text, a row's bottom sheet and its options. */
public final class MyReservationsScreen {

    private MyReservationsScreen() {
    }

    /** The screen's intent with the params of a feature query. */
    public static Intent intent(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), MyReservationsListActivity.class)
                .putExtra(MyReservationsListActivity.MY_RESERVATIONS_PARAMS_KEY, new MyReservationParams(query));
    }

    /** Opens the screen and waits for its rows. */
    public static MyReservationsListActivity open(String query) {
        // setup() runs the activity's creation through resume before the wait polls for rows.
        MyReservationsListActivity activity = Robolectric.buildActivity(MyReservationsListActivity.class, intent(query)).setup().get();
        Wait.until(() -> loaded(activity));
        return activity;
    }

    /**
     * Requires the refresh to have ended, at least one item, and a laid-out child for every item,
     * so rows sees them all; an empty list never counts as loaded.
     */
    public static boolean loaded(MyReservationsListActivity activity) {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.mrl_swipe_refresh_layout);
        RecyclerView list = activity.findViewById(R.id.mrl_recycler_view);
        return !refresh.isRefreshing() && list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount();
    }

    /**
     * Reads laid-out children in child order; row treats the index as an adapter position, which
     * holds while the whole list is laid out from the top, as loaded waits for.
     */
    public static List<String> rows(MyReservationsListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.mrl_recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), R.id.mrl_item_first_text_view));
        }
        return texts;
    }

    /** The first row with this first text. */
    public static RecyclerView.ViewHolder row(MyReservationsListActivity activity, String firstText) {
        RecyclerView list = activity.findViewById(R.id.mrl_recycler_view);
        // An unknown text gives indexOf -1, and no view holder has that position, so the result is
        // null.
        return list.findViewHolderForAdapterPosition(rows(activity).indexOf(firstText));
    }

    /** Taps the row and, in its bottom sheet, the option. */
    public static void choose(MyReservationsListActivity activity, RecyclerView.ViewHolder row, String option) {
        ViewGroup options = sheet(activity, row);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (text(options.getChildAt(i), View.NO_ID).equals(option)) {
                options.getChildAt(i).performClick();
                Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("mrl_bottom_sheet") == null);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /**
     * Opens the sheet and leaves it open, so a following choose on the same row opens another one.
     */
    public static List<String> options(MyReservationsListActivity activity, RecyclerView.ViewHolder row) {
        ViewGroup options = sheet(activity, row);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            texts.add(text(options.getChildAt(i), View.NO_ID));
        }
        return texts;
    }

    private static ViewGroup sheet(MyReservationsListActivity activity, RecyclerView.ViewHolder row) {
        row.itemView.performClick();
        // The sheet is shown through the fragment manager and appears asynchronously, and its view
        // exists only after it is created, hence the two waits.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("mrl_bottom_sheet") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mrl_bottom_sheet");
        Wait.until(() -> sheet.getView() != null);
        return sheet.requireView().findViewById(R.id.mrl_options_linear_layout);
    }

    private static String text(View view, int id) {
        // View.NO_ID means the view is itself the text view, as the sheet's options are; otherwise
        // the child with the id is read. A non-TextView throws ClassCastException.
        return ((TextView) (id == View.NO_ID ? view : view.findViewById(id))).getText().toString();
    }
}
