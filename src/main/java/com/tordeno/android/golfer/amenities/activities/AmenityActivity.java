/*
 * Drives an amenity booking screen. It loads an amenity through the view model, may ask the user
 * to pick search paths, fetches filter settings, and then either lists one component's slots
 * directly or loads a signed web canvas whose JavaScript callbacks report taps, closures and
 * readiness. The slot list, slot review and hold confirmation are stacked as fragments in a bottom
 * sheet, and the sheet's state is reset as each layer closes. The view model holds the shared
 * state: changes to its filter, current component id and current slot are observed to refetch
 * bookings, scroll the canvas and open a review. A hold is created before the confirmation layer
 * appears, and it is cancelled or released when the user leaves that layer.
 */
package com.tordeno.android.golfer.amenities.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.AmenityJavascriptInterface;
import com.tordeno.android.golfer.amenities.fragments.AmenityComponentSlotReviewDialogFragment;
import com.tordeno.android.golfer.amenities.fragments.AmenityComponentSlotReviewFragment;
import com.tordeno.android.golfer.amenities.fragments.AmenityComponentSlotsFragment;
import com.tordeno.android.golfer.amenities.fragments.AmenityConfirmationFragment;
import com.tordeno.android.golfer.amenities.fragments.AmenityFilterFragment;
import com.tordeno.android.golfer.amenities.fragments.AmenitySearchPathsDialogFragment;
import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityCanvasRequest;
import com.tordeno.android.golfer.amenities.models.AmenityFilter;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.ActivityAmenityBinding;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Request;

public class AmenityActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener,
        AmenityJavascriptInterface.AmenityJavascriptInterfaceListener,
        AmenityComponentSlotReviewFragment.AmenityComponentSlotReviewFragmentListener,
        AmenityConfirmationFragment.AmenityConfirmationFragmentListener,
        AmenityComponentSlotReviewDialogFragment.AmenityComponentSlotReviewDialogFragmentListener,
        AmenitySearchPathsDialogFragment.AmenitySearchPathsDialogFragmentListener {

    /**
     * Intent extra keys read in onCreate. When the extra is absent, the zoom level and the group
     * id fall back to 0.
     */
    public static final String AMENITY_ID_KEY = "amenity_id";
    public static final String AMENITY_GROUP_ID_KEY = "amenity_group_id";
    public static final String AMENITY_TITLE_KEY = "amenity_title";
    public static final String AMENITY_ZOOM_LEVEL_KEY = "amenity_zoom_level";

    /**
     * These tags let the activity find each layer through the fragment manager. onBackPressed, the
     * sheet callback, the JavaScript handler and the hold flow all branch on which tags are
     * present.
     */
    private final String COMPONENT_SLOTS_FRAGMENT_TAG = "component_slot_fragment_tag";
    /**
     * This tag is looked up in the confirmation fragment's child fragment manager, not in the
     * activity's manager.
     */
    public static final String ADD_GUEST_FRAGMENT_TAG = "add_guest_fragment_tag";
    private final String REVIEW_FRAGMENT_TAG = "review_fragment_tag";
    private final String CONFIRMATION_FRAGMENT_TAG = "confirmation_fragment_tag";
    private final String SEARCH_PATHS_FRAGMENT_TAG = "search_paths_fragment_tag";

    private String amenityId;
    private int memberGroupId;
    /**
     * Zoom level sent to the canvas once it reports ready. It is 0 when the launching intent omits
     * it.
     */
    private int zoomLevel;

    private AmenityViewModel viewModel;
    private ActivityAmenityBinding binding;
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenity);

        amenityId = getIntent().getStringExtra(AMENITY_ID_KEY);
        zoomLevel = getIntent().getIntExtra(AMENITY_ZOOM_LEVEL_KEY, 0);
        // The provider is scoped to this activity, so the same view model instance is returned
        // across configuration changes.
        viewModel = new ViewModelProvider(this, AmenityViewModel.getFactory(getApplication())).get(AmenityViewModel.class);
        // Written onto the view model before loadAmenity runs, so it is set before any view model
        // request starts.
        viewModel.memberGroupId = getIntent().getIntExtra(AMENITY_GROUP_ID_KEY, 0);
        // setupUI must run first, because the observers and the load callbacks use binding and
        // bottomSheetBehavior, which it creates.
        setupUI();
        addObservers();
        loadAmenity();
    }

    @Override
    public void onBackPressed() {
        // Layers are handled from the top down: add guest inside the confirmation, then the
        // confirmation, then the review, then an open sheet over the canvas, and only then the
        // default back. Checking the confirmation before the review means a back press over a hold
        // always goes through the cancel prompt instead of just popping the entry.
        Fragment confirmation = getSupportFragmentManager().findFragmentByTag(CONFIRMATION_FRAGMENT_TAG);
        if (confirmation != null && confirmation.getChildFragmentManager().findFragmentByTag(ADD_GUEST_FRAGMENT_TAG) != null) {
            // pop off the add guest fragment, which the confirmation holds in its child fragment manager
            confirmation.getChildFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().findFragmentByTag(CONFIRMATION_FRAGMENT_TAG) != null) {
            // cancel any existing hold
            cancelHold(false);
        } else if (getSupportFragmentManager().findFragmentByTag(REVIEW_FRAGMENT_TAG) != null) {
            // pop off the component slot review fragment
            getSupportFragmentManager().popBackStack();
            // After the review is popped, this undoes the pinned peek height and the disabled
            // dragging that heightDetermined applied.
            resetBottomSheet();
        } else if (viewModel.getAmenity().canvasEnabled && getSupportFragmentManager().findFragmentByTag(COMPONENT_SLOTS_FRAGMENT_TAG) != null &&
                        bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            // if the bottom sheet is open then collapse it
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Reached only when no layer handled the press, for example with the slot list open
            // but the canvas disabled.
            super.onBackPressed();
        }
    }

    /**
     * Setup the UI
     */
    private void setupUI() {
        // binder specifics
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amenity);
        binding.setViewmodel(viewModel);
        // A lifecycle owner is needed so LiveData bound in the layout updates the views.
        binding.setLifecycleOwner(this);

        // set the listeners
        binding.amenityToolbarView.setToolbarViewListener(this);

        // setup the bottom sheet view
        bottomSheetBehavior = BottomSheetBehavior.from(binding.amenityBottomContainer);
        // A peek of 0 in the collapsed state keeps the sheet off screen at first, even though it
        // is not hideable. Turning off fitToContents enables the half-expanded state and makes
        // setExpandedOffset take effect.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The zoom buttons are toggled only on canvas screens while no review is shown,
                // because reviewSelectedTimeSlot sets them visible for the whole review.
                if (viewModel.getAmenity().canvasEnabled
                        && getSupportFragmentManager().findFragmentByTag(REVIEW_FRAGMENT_TAG) == null) {
                    // hide the zoom buttons only if the sheet is expanded in its entirety
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.amenityZoomButtonContainer.setVisibility(View.INVISIBLE);
                    } else if (binding.amenityZoomButtonContainer.getVisibility() != View.VISIBLE) {
                        // Any state other than fully expanded brings the buttons back. The
                        // visibility check avoids setting the same value again.
                        binding.amenityZoomButtonContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
        });
    }

    /**
     * Setup the zoom buttons
     */
    private void setupZoomButtons() {
        // Called only after the canvas reports CANVAS_READY, so the buttons appear once there is a
        // canvas to zoom.
        binding.amenityZoomButtonContainer.setVisibility(View.VISIBLE);

        binding.amenityZoomInButton.setOnClickListener((View view) -> zoomCanvas(AmenityCanvasRequest.Action.ZOOM_IN));
        binding.amenityZoomOutButton.setOnClickListener((View view) -> zoomCanvas(AmenityCanvasRequest.Action.ZOOM_OUT));
    }

    /**
     * Perform the zoom action and scroll back to the current component
     * @param action Action to perform (zoom in or out)
     */
    private void zoomCanvas(AmenityCanvasRequest.Action action) {
        // Zoom requests carry no data. The canvas is then scrolled back to the current component
        // so that the zoom keeps it in view.
        AmenityCanvasRequest zoomRequest = new AmenityCanvasRequest(action, null);
        binding.amenityWebView.handleRequest(zoomRequest.requestDataString());
        scrollToComponent(viewModel.currentComponentId.getValue());
    }

    /**
     * Load the amenity details
     */
    private void loadAmenity() {
        // Each stage calls the next: amenity load, optional search-path dialog, filter settings,
        // then setupAmenity. The progress dialog stays up across these stages.
        viewModel.loadAmenity(amenityId).observe(this, (Resource<Amenity> result) -> {
            switch (result.status) {
                case LOADING:
                    startProgress("Loading...");
                    break;
                case SUCCESS:
                    if (result.data != null) {
                        // With booking paths, progress ends while the dialog waits for the user.
                        // The selection comes back through searchPathOptionsSelected, which
                        // continues with fetchFilterSettings.
                        if (result.data.bookingPaths != null && result.data.bookingPaths.size() > 0) {
                            endProgress();

                            AmenitySearchPathsDialogFragment.newInstance(this)
                                    .show(getSupportFragmentManager(), SEARCH_PATHS_FRAGMENT_TAG);
                        } else {
                            // no search paths to choose from, move ahead and fetch filter settings
                            fetchFilterSettings(new ArrayList<>());
                        }
                    } else {
                        endProgress();

                        // A success status with no data is treated as a failure.
                        showErrorDialog("Sorry, could not retrieve this amenity's details");
                    }
                    break;
                case ERROR:
                    endProgress();

                    showErrorDialog(result.message);
                    break;
            }
        });
    }

    private void fetchFilterSettings(ArrayList<Integer> searchPathIds) {
        // On success progress is left running. setupAmenity ends it directly for the list case,
        // and the CANVAS_READY handler ends it for the canvas case.
        viewModel.fetchFilterSettings(searchPathIds).observe(this, (Resource result) -> {
            switch (result.status) {
                case LOADING:
                    startProgress("Loading...");
                    break;
                case SUCCESS:
                    setupAmenity();
                    break;
                case ERROR:
                    // there was an error fetching the filter settings, go back to the previous screen
                    endProgress();
                    // The OK action runs onBackPressed. With no layers open yet, this falls
                    // through to the default back.
                    Common.showAlertDialog(this, "Error", "Sorry, something went wrong", "OK", this::onBackPressed, null);
                    break;
            }
        });
    }

    private void setupAmenity() {
        // For example, with the canvas disabled and initialComponentId 7, the slot list for 7
        // opens expanded at once. With the canvas enabled, or with an id of 0, the canvas is
        // loaded instead.
        if (!viewModel.getAmenity().canvasEnabled && viewModel.getAmenity().initialComponentId > 0) {
            endProgress();

            // show the component's times
            showComponentSlotsList(viewModel.getAmenity().initialComponentId, false);
        } else {
            // setup service and map related items
            setupCanvas();
        }
    }

    /**
     * Setup the web canvas
     */
    private void setupCanvas() {
        // JavaScript and the "Android" interface are set up before loadUrl, so page scripts can
        // reach the interface from the first load.
        binding.amenityWebView.getSettings().setJavaScriptEnabled(true);
        binding.amenityWebView.addJavascriptInterface(new AmenityJavascriptInterface(this, this), "Android");

        // For example, amenity id "42" gives the base URL followed by
        // "amenities/42/mobile/canvas".
        String urlString = getString(R.string.api_base_url) + "amenities/" + amenityId + "/mobile/canvas";
        // These headers go with the page request: a timestamp in whole seconds (1234567 ms becomes
        // "1234"), the member id, and a signature.
        HashMap<String, String> headerMap = new HashMap<>();

        // add the API headers
        headerMap.put("API_TIMESTAMP", String.valueOf(System.currentTimeMillis()/1000L));
        headerMap.put("API_KEY_ID", Common.getMemberID(this));

        // sign the request and load the canvas
        headerMap.put("API_SIGNATURE",
                Common.generateApiSignature(this, new Request.Builder().url(urlString).build(), true));
        // The Request handed to the signer is built from the URL alone. The header map is sent
        // only through loadUrl.
        binding.amenityWebView.loadUrl(urlString, headerMap);
    }

    private void fetchBookings() {
        // Loading and error results are ignored, so no progress or error is shown for bookings.
        // Only a success with non-null data is forwarded to the canvas.
        viewModel.fetchBookings().observe(this, (Resource<String> result) -> {
            switch (result.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    if (result.data != null) {
                        AmenityCanvasRequest bookingRequest = new AmenityCanvasRequest(AmenityCanvasRequest.Action.SHOW_BOOKINGS,
                                viewModel.getBookingData(result.data));
                        binding.amenityWebView.handleRequest(bookingRequest.requestDataString());
                    }
                    break;
                case ERROR:
                    break;
            }
        });
    }

    /**
     * Reset the bottom sheet
     */
    private void resetBottomSheet() {
        // re-enable the toolbar option
        binding.amenityToolbarView.enableOption(false, true);

        // The offset is recomputed here because holdReservation sets it to 0 for the confirmation.
        bottomSheetBehavior.setExpandedOffset(getBottomSheetOffset());

        // for canvas passthru actions set the appropriate values
        if (viewModel.getAmenity().canvasEnabled) {
            // On canvas screens the sheet becomes draggable and hideable again and rests half
            // expanded. A peek of 0 undoes the peek that heightDetermined set.
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setDraggable(true);
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            binding.amenityZoomOutButton.setVisibility(View.VISIBLE);
        } else {
            // Without a canvas, the sheet is the main content, so it is shown fully expanded.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Display the component slots (fetches data if not fetched already)
     * @param componentId Component ID whose slots to display
     * @param fromCanvas Whether or not the action originated from the canvas view
     */
    private void showComponentSlotsList(int componentId, boolean fromCanvas) {
        bottomSheetBehavior.setExpandedOffset(getBottomSheetOffset());

        if (!fromCanvas) {
            // Opened from the list flow, the sheet is expanded and locked in place.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // disable dragging
            bottomSheetBehavior.setDraggable(false);
        } else {
            // if collapsed or hidden then update it to be visible
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                    || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                // When a tap comes from the canvas, the sheet is raised to half expanded only from
                // collapsed or hidden. An expanded or half-expanded sheet keeps its position.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
        }

        // The numeric id is stored as text. The currentComponentId observer then scrolls the
        // canvas to it.
        viewModel.updateCurrentComponentId(String.valueOf(componentId));

        // The slot fragment is added once and not put on the back stack. Later taps only change
        // the current component id, and back never pops this fragment.
        if (getSupportFragmentManager().findFragmentByTag(COMPONENT_SLOTS_FRAGMENT_TAG) == null) {
            // add the fragment if not already added
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            AmenityComponentSlotsFragment fragment = AmenityComponentSlotsFragment.newInstance();
            fragmentTransaction.add(binding.amenityBottomSheetFragmentContainer.getId(), fragment, COMPONENT_SLOTS_FRAGMENT_TAG);
            fragmentTransaction.commit();
        }
    }

    private void showErrorDialog(String message) {
        Common.showAlertDialog(this, "Error", message, "OK", null, null);
    }

    private void holdReservation() {
        // Once a confirmation fragment exists, further results from this LiveData are ignored.
        // This prevents a second confirmation or a stray progress dialog.
        viewModel.holdReservation(false).observe(this, result -> {
            if (getSupportFragmentManager().findFragmentByTag(CONFIRMATION_FRAGMENT_TAG) == null) {
                switch (result.status) {
                    case LOADING:
                        startProgress("Creating hold...");
                        break;
                    case SUCCESS:
                        endProgress();


                        // An offset of 0 lets the confirmation expand to the very top of the
                        // sheet's parent.
                        bottomSheetBehavior.setExpandedOffset(0);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        // add the fragment
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        AmenityConfirmationFragment fragment = AmenityConfirmationFragment.newInstance();
                        fragment.setListener(this);
                        fragmentTransaction.add(binding.amenityBottomSheetFragmentContainer.getId(), fragment, CONFIRMATION_FRAGMENT_TAG);
                        // It is put on the back stack so that cancelHoldComplete and
                        // bookingComplete can pop it.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        break;
                    case ERROR:
                        endProgress();

                        showErrorDialog(result.message);
                        break;
                }
            }
        });
    }

    private void cancelHold() {
        // On error, the OK action still runs cancelHoldComplete, so the confirmation layer closes
        // whether or not the cancel succeeded.
        viewModel.cancelHold().observe(this, (Resource result) -> {
            switch (result.status) {
                case LOADING:
                    startProgress("Canceling hold...");
                    break;
                case SUCCESS:
                    endProgress();

                    cancelHoldComplete();
                    break;
                case ERROR:
                    endProgress();

                    Common.showAlertDialog(this, "Error", result.message, "OK",
                            this::cancelHoldComplete, null);
                    break;
            }
        });
    }

    /**
     * Finalize clearing the hold
     */
    private void cancelHoldComplete() {
        // Detaches this activity's observers from the LiveData that viewModel.cancelHold()
        // returns.
        viewModel.cancelHold().removeObservers(this);

        // Canvas screens drop the sheet to collapsed. Otherwise the sheet goes back to its
        // expanded list state.
        if (viewModel.getAmenity().canvasEnabled) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            resetBottomSheet();
        }
        // The pop is guarded, so a completion after the confirmation has already gone does not pop
        // some other entry.
        if (getSupportFragmentManager().findFragmentByTag(CONFIRMATION_FRAGMENT_TAG) != null) {
            // pop off the confirmation fragment
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Determine & return the bottom sheet expansion offset
     * @return Bottom sheet expansion offset depending on whether or not the map is being shown
     */
    private int getBottomSheetOffset() {
        // For example, a toolbar layout height of 150 gives 216 with the canvas and 150 without
        // it.
        return binding.amenityToolbarView.getLayoutParams().height + (viewModel.getAmenity().canvasEnabled ? 66 : 0);
    }

    private void addObservers() {
        viewModel.amenityLiveDataMediator.observe(this, (Resource<Amenity> result) -> {

        });

        // Any filter change refetches bookings for the canvas.
        viewModel.filter.observe(this, (AmenityFilter filter) -> {
            fetchBookings();
        });

        // Every change of the current component scrolls the canvas to it.
        viewModel.currentComponentId.observe(this, (String newId) -> {
            scrollToComponent(newId);
        });

        // observe the current selected time slot
        viewModel.currentComponentSlot.observe(this, newValue -> {
            // Setting a slot opens the review for it.
            reviewSelectedTimeSlot();
        });
    }

    private void scrollToComponent(String componentId) {
        // The component id is sent as a single-entry data map.
        AmenityCanvasRequest scrollRequest = new AmenityCanvasRequest(AmenityCanvasRequest.Action.SCROLL_TO_COMPONENT,
                Collections.singletonMap(AmenityCanvasRequest.DataKey.COMPONENT_ID, componentId));
        binding.amenityWebView.handleRequest(scrollRequest.requestDataString());
    }

    private void reviewSelectedTimeSlot() {
        // This guard stops a second review from stacking when the slot changes during a review.
        // The scroll below still runs.
        if (getSupportFragmentManager().findFragmentByTag(REVIEW_FRAGMENT_TAG) == null) {
            if (viewModel.getAmenity().canvasEnabled) {
                // The toolbar option stays disabled for the review, and resetBottomSheet
                // re-enables it.
                binding.amenityToolbarView.disableOption(false, false);
                binding.amenityZoomButtonContainer.setVisibility(View.VISIBLE);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                AmenityComponentSlotReviewFragment fragment = AmenityComponentSlotReviewFragment.newInstance(this);

                // hide the component slots fragment if displayed
                if (getSupportFragmentManager().findFragmentByTag(COMPONENT_SLOTS_FRAGMENT_TAG) != null) {
                    // The slot list is hidden rather than removed, so popping the review's back
                    // stack entry shows it again.
                    fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag(COMPONENT_SLOTS_FRAGMENT_TAG));
                }

                fragmentTransaction.add(binding.amenityBottomSheetFragmentContainer.getId(), fragment, REVIEW_FRAGMENT_TAG);
                fragmentTransaction.addToBackStack(null);
                // After the review is committed, bookings are fetched again for the canvas.
                fragmentTransaction.commit();

                // load the bookings
                fetchBookings();
            } else {
                // Without a canvas, the review is a dialog. Its listener callbacks dismiss it
                // before acting.
                AmenityComponentSlotReviewDialogFragment fragment = new AmenityComponentSlotReviewDialogFragment();
                fragment.setAmenityComponentSlotReviewDialogFragmentListener(this);
                fragment.show(getSupportFragmentManager(), REVIEW_FRAGMENT_TAG);
            }
        }

        // scroll the canvas to the selected slot's component
        if (viewModel.currentComponentSlot.getValue() != null) {
            // This scroll runs even when the review guard above skipped opening a review.
            scrollToComponent(viewModel.currentComponentSlot.getValue().componentId);
        }
    }

    /*** ToolbarView.ToolbarViewListener ***/
    @Override
    public void leftOptionClicked() {
        // The toolbar's left option behaves exactly like the system back button.
        onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
        // The filter fragment replaces whatever is in its own container, separate from the sheet.
        // It slides in from the left and slides out to the right on pop, and the back stack entry
        // lets back remove it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AmenityFilterFragment fragment = AmenityFilterFragment.newInstance();
        fragmentTransaction.setCustomAnimations(R.anim.slide_left_anim,R.anim.no_change_anim,
                R.anim.no_change_anim, R.anim.slide_out_right);
        fragmentTransaction.replace(binding.amenityFragmentContainer.getId(), fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /*** AmenityJavascriptInterface.AmenityJavascriptInterfaceListener ***/
    @Override
    public void javascriptResponseReceived(AmenityJavascriptInterface.CanvasResponse response) {
        // don't handle any actions if the review fragment is in view
        if (getSupportFragmentManager().findFragmentByTag(REVIEW_FRAGMENT_TAG) == null) {
            // Each case posts its UI work with runOnUiThread, so it runs on the main thread
            // whichever thread delivers the response.
            switch (response.action) {
                case COMPONENT_TAPPED:
                    // The identifier must be decimal integer text. For example, "12" becomes
                    // component 12, which showComponentSlotsList turns back into "12". Text that
                    // is not numeric throws NumberFormatException inside the posted runnable.
                    runOnUiThread(() -> showComponentSlotsList(Integer.parseInt(response.identifier), true));
                    break;
                case COMPONENT_CLOSED:
                    // For a closed component, the identifier is shown as the component's name in
                    // the message.
                    runOnUiThread(() -> Common.showAlertDialog(this, "Closed",
                            String.format("Sorry, %s is currently closed.", response.identifier), "OK", null, null));
                    break;
                case CANVAS_READY:
                    // Ends the progress that has been running since the amenity load for canvas
                    // screens.
                    endProgress();

                    runOnUiThread(() -> {
                        // setup zoom buttons
                        setupZoomButtons();

                        // zoom to the default level
                        AmenityCanvasRequest zoomRequest = new AmenityCanvasRequest(AmenityCanvasRequest.Action.SET_ZOOM_LEVEL,
                                Collections.singletonMap(AmenityCanvasRequest.DataKey.ZOOM_LEVEL, zoomLevel));

                        // The canvas is zoomed to the level from the intent first, and then the
                        // bookings are requested.
                        binding.amenityWebView.handleRequest(zoomRequest.requestDataString());
                        fetchBookings();
                    });
                    break;
            }
        }
    }

    /*** AmenityComponentSlotReviewFragment.AmenityComponentSlotReviewFragmentListener ***/
    @Override
    public void heightDetermined(int height) {
        // Setting the peek to the reported height, collapsing, and turning off dragging pins the
        // sheet so it shows exactly the review's content.
        bottomSheetBehavior.setPeekHeight(height);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setDraggable(false);
    }

    @Override
    public void cancelReview() {
        // pop off the the component slot review fragment
        getSupportFragmentManager().popBackStack();
        // Popping the review also reverses the hide, so the slot list reappears. The reset then
        // restores the sheet.
        resetBottomSheet();
    }

    @Override
    public void continueBooking() {
        // Creates a hold. The confirmation fragment is added only after the hold succeeds.
        holdReservation();
    }

    /*** AmenityComponentSlotReviewDialogFragment.AmenityComponentSlotReviewDialogFragmentListener ***/
    @Override
    public void cancelReview(AmenityComponentSlotReviewDialogFragment fragment) {
        fragment.dismiss();
    }

    @Override
    public void continueBooking(AmenityComponentSlotReviewDialogFragment fragment) {
        // The dialog is dismissed before the hold starts, so the progress dialog and the
        // confirmation show without it.
        fragment.dismiss();

        holdReservation();
    }

    /*** AmenityConfirmationFragment.AmenityConfirmationFragmentListener ***/
    @Override
    public void bookingComplete() {
        // Pops back to and including the first back stack entry, so review, confirmation and
        // filter entries all go in one call.
        getSupportFragmentManager()
                .popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),FragmentManager.POP_BACK_STACK_INCLUSIVE);
        resetBottomSheet();

        // clear out the component slot property
        viewModel.bookingComplete();

        // Bookings are refetched after the view model has cleared the slot.
        fetchBookings();
    }

    @Override
    public void cancelHold(boolean cancelHoldFirst) {
        // With true, the network cancel is skipped and the confirmation layer is simply closed.
        // With false, the user is asked first, and the dialog's action is the no-argument
        // cancelHold, which cancels the hold through the view model.
        if (cancelHoldFirst) {
            cancelHoldComplete();
        } else {
            Common.showAlertDialog(this, "Please Confirm", "Leaving will cancel your hold. Are you sure you want to leave?",
                    "Leave", "Stay", this::cancelHold, null, null);
        }
    }

    /*** AmenitySearchPathsDialogFragmentListener ***/

    @Override
    public void searchPathOptionsSelected(AmenitySearchPathsDialogFragment fragment, ArrayList<Integer> searchPathIds) {
        // The dialog is closed before continuing with the chosen search path ids.
        fragment.dismiss();

        // fetch the filter settings
        fetchFilterSettings(searchPathIds);
    }
}
