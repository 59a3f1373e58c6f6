/*
 * Holds the screen state for browsing and booking one amenity, kept in LiveData fields that views
 * observe and that the repository fills. Loading the amenity copies its start-time increment into
 * the filter, and the filter, the chosen duration and the selected component or slot then decide
 * which component, neighbouring slots and bookings are fetched. Booking runs in order: hold a
 * slot, gather guests, then book or cancel the hold, and a finished booking moves the filter to
 * the booked date and reloads that component. Components already seen are cached by id until the
 * filter is refreshed or a booking completes. Several fetch methods replace their LiveData field
 * with a new instance from the repository, so observers must attach to the returned or re-read
 * object.
 */
package com.tordeno.android.golfer.amenities.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;
import com.tordeno.android.golfer.amenities.AmenityRepository;
import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityAddOn;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.amenities.models.AmenityCanvasRequest;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.models.AmenityFilter;
import com.tordeno.android.golfer.amenities.models.AmenityFilterSettings;
import com.tordeno.android.golfer.amenities.models.AmenityReservationBookRequest;
import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Must be built through getFactory, because the constructor is private and takes the Application.
 */
public class AmenityViewModel extends AndroidViewModel {

    public MutableLiveData<Resource<Amenity>> amenityResource;
    public MutableLiveData<Resource<AmenityFilterSettings>> filterSettingsResource;
    /**
     * Created with a default AmenityFilter, so it starts non-null until a caller sets null.
     */
    public MutableLiveData<AmenityFilter> filter;
    public MutableLiveData<String> currentComponentId;
    public MutableLiveData<Resource<AmenityComponent>> currentComponent;
    public MutableLiveData<AmenityComponent.Slot> currentComponentSlot;
    public MutableLiveData<Resource<AmenityComponent.NeighborSlots>> neighboringSlots;
    public MutableLiveData<Resource<AmenityReservationRequest>> reservationRequestResource;
    public MutableLiveData<ArrayList<AmenityAttendee>> guests;
    /**
     * Receives each amenity load as a source; its callback only runs while this mediator is
     * observed.
     */
    public MediatorLiveData<Resource<Amenity>> amenityLiveDataMediator;
    /**
     * Not read or written by any method here.
     */
    public int memberGroupId;
    /**
     * Add-on option ids sent with filter-settings and hold requests; replaced by
     * fetchFilterSettings.
     */
    public ArrayList<Integer> selectedOptionIds;
    private final AmenityRepository repository;
    /**
     * Cache of components by id, filled by updateCurrentComponent and emptied whenever filter
     * results may change.
     */
    private final Map<String, AmenityComponent> components;

    //region SETUP
    private AmenityViewModel(Application application) {
        super(application);
        amenityResource = new MutableLiveData<>();
        filterSettingsResource = new MutableLiveData<>();
        filter = new MutableLiveData<>();
        filter.setValue(new AmenityFilter());
        reservationRequestResource = new MutableLiveData<>();
        currentComponentId = new MutableLiveData<>();
        currentComponent = new MutableLiveData<>();
        currentComponentSlot = new MutableLiveData<>();
        neighboringSlots = new MutableLiveData<>();
        guests = new MutableLiveData<>();
        amenityLiveDataMediator = new MediatorLiveData<>();
        repository = new AmenityRepository();
        components = new HashMap<>();
        selectedOptionIds = new ArrayList<>();
    }

    public static ViewModelProvider.Factory getFactory(final Application application) {

        // The factory ignores modelClass and always returns an AmenityViewModel, so the unchecked
        // cast only works when this class is requested.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AmenityViewModel(application);
            }
        };
    }
    //endregion

    //region FETCH
    public LiveData<Resource<Amenity>> loadAmenity(String id) {
        // The field now points at the repository's new LiveData, so anything observing an earlier
        // amenityResource gets no further values.
        amenityResource = repository.fetchAmenity(id);
        amenityLiveDataMediator.addSource(amenityResource, amenityResource -> {
            if (amenityResource != null && amenityResource.status == Resource.Status.SUCCESS
                    && amenityResource.data != null) {

                Amenity amenity = amenityResource.data;
                // Only a successful, non-empty result updates the filter; re-setting the same
                // filter object notifies filter observers.
                AmenityFilter amenityFilter = filter.getValue();
                if (amenityFilter != null) {
                    amenityFilter.startTimeIncrement = amenity.startTimeIncrement;
                    filter.setValue(amenityFilter);
                }

            }
        });

        return amenityResource;
    }

    public LiveData<Resource<AmenityFilterSettings>> fetchFilterSettings(ArrayList<Integer> selectedOptionIds) {
        this.selectedOptionIds = selectedOptionIds;
        // Uses getAmenity, so with no loaded amenity the id comes from a blank Amenity.
        filterSettingsResource = repository.fetchFilterSettings(getAmenity().amenityId, this.selectedOptionIds);
        return filterSettingsResource;
    }

    /**
     * Serves the current component from the cache when present; otherwise asks the repository and
     * replaces currentComponent with its LiveData, which observers of the old field won't see.
     * Does nothing if the amenity isn't loaded or the filter is null.
     */
    private void fetchComponent() {
        if (components != null && components.containsKey(currentComponentId.getValue())
                && currentComponentId.getValue() != null &&
                components.get(currentComponentId.getValue()) != null) {
            currentComponent.setValue(Resource.success(components.get(currentComponentId.getValue())));
        } else if (amenityResource.getValue() != null && amenityResource.getValue().data != null) {
            AmenityFilter amenityFilter = filter.getValue();

            if (amenityFilter != null) {
                // The start time is sent in seconds: a start of 1,700,000,000,000 ms becomes
                // 1,700,000,000.
                currentComponent = repository.fetchComponent(amenityResource.getValue().data.amenityId,
                        currentComponentId.getValue(),
                        getDuration(),
                        (int) (getAmenityFilter().getStartDateTime().getTime() / 1000), amenityFilter.filtered);
            }
        }
    }

    public LiveData<Resource<String>> fetchBookings() {
        int start;
        int end;

        // Without a selected slot the window runs from the filter's start for the current
        // duration, e.g. a 10:00 start with 30 minutes ends at 10:30.
        if (currentComponentSlot == null || currentComponentSlot.getValue() == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getAmenityFilter().getStartDateTime());
            calendar.add(Calendar.MINUTE, getDuration());

            end = Common.convertDateToTimestamp(calendar.getTime());
            start = Common.convertDateToTimestamp(getAmenityFilter().getStartDateTime());
        } else {
            start = currentComponentSlot.getValue().startTime;
            end = currentComponentSlot.getValue().endTime;
        }

        return repository.getBookings(getAmenity().amenityId, start, end);
    }

    public LiveData<Resource<AmenityReservationRequest>> holdReservation(boolean retry) {
        // A fresh hold starts with an empty guest list; a retry keeps the guests already added.
        if (!retry) guests.setValue(new ArrayList<>());

        // A retry, or missing slot, filter or amenity, falls back to re-sending the last request
        // held; only if none exists is a one-off error LiveData returned, leaving
        // reservationRequestResource unchanged.
        if ((currentComponentSlot == null || currentComponentSlot.getValue() == null
                || filter.getValue() == null || amenityResource.getValue() == null ||
                amenityResource.getValue().data == null) || retry) {

            if (reservationRequestResource.getValue() == null ||
                    reservationRequestResource.getValue().data == null) {
                MutableLiveData<Resource<AmenityReservationRequest>> result = new MutableLiveData<>();
                result.setValue(Resource.error("Data error", null));
                return result;
            } else {
                reservationRequestResource = repository.holdReservation(reservationRequestResource.getValue().data, selectedOptionIds);
            }

        } else {
            AmenityComponent.Slot slot = currentComponentSlot.getValue();


            AmenityReservationRequest reservationRequest = new AmenityReservationRequest();

            reservationRequest.startDateTime = slot.startTime;
            reservationRequest.endDateTime = slot.endTime;
            reservationRequest.duration = getDuration();
            // Both ids are parsed from strings, so a non-numeric id throws NumberFormatException
            // here.
            reservationRequest.componentId = Integer.parseInt(slot.componentId);
            reservationRequest.amenityId = Integer.parseInt(amenityResource.getValue().data.amenityId);
            reservationRequest.componentName = slot.componentName;

            reservationRequestResource = repository.holdReservation(reservationRequest, selectedOptionIds);

        }

        return reservationRequestResource;
    }

    public MutableLiveData<Resource<ResponseBody>> cancelHold() {
        // Guests are cleared even when the cancel request can't be built.
        guests.setValue(new ArrayList<>());
        MutableLiveData<Resource<ResponseBody>> error = new MutableLiveData<>();
        if (reservationRequestResource.getValue() == null
                || reservationRequestResource.getValue().data == null) {
            error.setValue(Resource.error("Could not create request", null));
            return error;
        } else {

            AmenityReservationRequest request = reservationRequestResource.getValue().data;

            // Assumes the held request carries a bookingHold; a null bookingHold would throw here.
            return repository.cancelReservation(request.amenityId,
                    request.componentId, request.bookingHold.bookingId);
        }
    }

    public MutableLiveData<Resource<ResponseBody>> bookReservation(AmenityReservationRequest request) {
        AmenityReservationBookRequest bookRequest = new AmenityReservationBookRequest();
        MutableLiveData<Resource<ResponseBody>> errorResult = new MutableLiveData<>();

        // A request without a booking hold has no booking id to book against, so it fails at once.
        if (request.bookingHold != null) {
            if (guests.getValue() != null) {
                // Guests must number at least minPartySize minus one: with minPartySize 4, fewer
                // than 3 guests gives "At least 3 participants are required."; with 2, "At least 1
                // participant is required.".
                if (request.bookingHold.minPartySize != null && guests.getValue().size() < request.bookingHold.minPartySize - 1) {
                    int minimum = request.bookingHold.minPartySize - 1;
                    errorResult.setValue(Resource.error(String.format("At least %s participant%s required.", minimum, minimum > 1 ? "s are" : " is"), null));
                    return errorResult;
                }
                // A null guest list skips the party-size check and sends no guests.
                bookRequest.guests = guests.getValue();
            }
            if (Common.isStringValid(request.notes)) bookRequest.notes = request.notes;

            if (request.bookingHold.addOns != null && request.bookingHold.addOns.size() > 0) {
                ArrayList<Integer> ids = new ArrayList<>();

                for (AmenityAddOn addOn : request.bookingHold.addOns) {
                    // Add-ons whose selectedOptionId is 0 are left out; only chosen options are
                    // sent.
                    if (addOn.selectedOptionId != 0) ids.add(addOn.selectedOptionId);
                }

                bookRequest.addOns = ids;
            }

            return repository.bookReservation(request.amenityId, request.componentId, request.bookingHold.bookingId,
                    bookRequest);
        } else {
            errorResult.setValue(Resource.error("Cannot find booking id", null));
            return errorResult;
        }

    }

    /**
     * Replaces neighboringSlots with a fresh repository LiveData only when amenity, slot and
     * filter are all present; otherwise the old field stays.
     */
    public void fetchNeighboringSlots() {
        if (amenityResource.getValue() != null && amenityResource.getValue().data != null &&
                currentComponentSlot.getValue() != null && filter.getValue() != null) {

            Amenity amenity = amenityResource.getValue().data;

            neighboringSlots = repository.getNeighboringSlots(amenity.amenityId,
                    currentComponentSlot.getValue().componentId,
                    getDuration(), currentComponentSlot.getValue().startTime,
                    currentComponentSlot.getValue().endTime);
        }
    }

    //endregion

    //region UPDATE
    public void updateCurrentComponent(AmenityComponent component) {
        // Only caches the component; it doesn't change currentComponentId or notify observers.
        components.put(component.id, component);
    }

    public void updateCurrentComponentId(String componentId) {
        currentComponentId.setValue(componentId);

        fetchComponent();
    }

    /**
     * Moves to the previous or next component linked from the current one, and does nothing if
     * there is none or nothing is loaded.
     */
    public void updateCurrentComponentIdFromNeighbor(boolean previous) {
        if (currentComponent.getValue() != null && currentComponent.getValue().data != null) {
            AmenityComponent component = currentComponent.getValue().data;

            if (previous) {
                if (component.previousComponent != null) {
                    updateCurrentComponentId(String.valueOf(component.previousComponent.componentId));
                }
            } else {
                if (component.nextComponent != null) {
                    updateCurrentComponentId(String.valueOf(component.nextComponent.componentId));
                }
            }
        }
    }

    /**
     * The neighbour lookup uses the selected slot's componentId, not the id set here.
     */
    public void updateCurrentSlotComponentId(int id) {
        currentComponentId.setValue(String.valueOf(id));

        fetchNeighboringSlots();
    }

    public void updateCurrentComponentSlot(AmenityComponent.Slot slot) {
        currentComponentSlot.setValue(slot);

        fetchNeighboringSlots();
    }

    /**
     * Emptying the cache first forces fetchComponent to go to the repository.
     */
    public void refreshComponents() {
        components.clear();
        fetchComponent();
    }

    /**
     * With refresh false the filter changes but the displayed component is not reloaded.
     */
    public void updateFilter(AmenityFilter filter, boolean refresh) {
        this.filter.setValue(filter);

        if (refresh) {
            components.clear();
            fetchComponent();
        }
    }

    public void resetFilter(boolean refresh) {
        filter.setValue(new AmenityFilter());

        if (refresh) {
            components.clear();
            fetchComponent();
        }
    }

    public void addMemberParticipants(ArrayList<LightMember> members) {
        if (members != null && members.size() > 0) {

            ArrayList<AmenityAttendee> attendees = new ArrayList<>();

            for (LightMember member : members) {
                AmenityAttendee attendee = new AmenityAttendee();
                attendee.golferId = member.golferId;
                attendee.firstName = member.firstName;
                attendee.lastName = member.lastName;

                if (Common.isStringValid(member.avatarPathUrl)) {
                    attendee.avatarPath = member.avatarPathUrl;
                }

                attendees.add(attendee);
            }

            ArrayList<AmenityAttendee> list;

            if (guests.getValue() == null) {
                list = new ArrayList<>(attendees);
            } else {
                list = guests.getValue();
                // The existing list is appended to in place and then set again so observers are
                // notified of the change.
                list.addAll(attendees);
            }

            guests.setValue(list);
        }
    }

    /**
     * Appends to the current guest list, or to a new one if none exists yet.
     */
    public void addGuestParticipant(AmenityAttendee attendee) {
        ArrayList<AmenityAttendee> participants = new ArrayList<>();

        if (guests.getValue() != null) {
            participants = guests.getValue();
        }

        participants.add(attendee);
        guests.setValue(participants);
    }

    public void removeGuest(int index) {
        if (guests.getValue() != null) {
            ArrayList<AmenityAttendee> attendees = guests.getValue();
            // An index outside the list throws IndexOutOfBoundsException.
            attendees.remove(index);

            guests.setValue(attendees);
        }
    }

    //endregion

    public Map<AmenityCanvasRequest.DataKey, Object> getBookingData(String response) {

        // Prefer the selected slot's start time, otherwise fall back to the filter's start time
        int timeStamp = currentComponentSlot != null && currentComponentSlot.getValue() != null ?
                currentComponentSlot.getValue().startTime :
                Common.convertDateToTimestamp(getAmenityFilter().getStartDateTime());

        Map<AmenityCanvasRequest.DataKey, Object> data = new HashMap<>();
        data.put(AmenityCanvasRequest.DataKey.TIMESTAMP, timeStamp);

        // The response must be a JSON array; any other JSON, or text that isn't JSON, throws here.
        data.put(AmenityCanvasRequest.DataKey.BOOKINGS, new JsonParser().parse(response).getAsJsonArray());

        return data;
    }

    /**
     * After a booking, points the filter at the booked day and reloads the booked component with
     * an empty cache; nothing happens if the filter or the held request is missing.
     */
    public void bookingComplete() {

        if (filter.getValue() != null && reservationRequestResource.getValue() != null &&
                reservationRequestResource.getValue().data != null) {

            AmenityReservationRequest request = reservationRequestResource.getValue().data;

            AmenityFilter amenityFilter = filter.getValue();
            amenityFilter.date = Common.convertTimeStampToDate(request.startDateTime);

            filter.setValue(amenityFilter);

            components.clear();
            updateCurrentComponentId(String.valueOf(request.componentId));
        }
    }

    /**
     * Returns a blank Amenity instead of null so callers can read fields without checks.
     */
    public Amenity getAmenity() {
        if (amenityResource != null && amenityResource.getValue() != null && amenityResource.getValue().data != null) {
            return amenityResource.getValue().data;
        } else {
            return new Amenity();
        }
    }

    /**
     * The fallback filter is a new object not stored in filter, so changes made to it are lost.
     */
    public AmenityFilter getAmenityFilter() {
        if (filter.getValue() != null) {
            return filter.getValue();
        } else {
            return new AmenityFilter();
        }
    }

    //region HELPER
    public int getDuration() {
        // Duration in minutes is the settings entry at the filter's intervalSelectedIndex; an
        // index beyond the durations list throws.
        if (filterSettingsResource.getValue() != null && filterSettingsResource.getValue().data != null
                && filter.getValue() != null) {
            AmenityFilter filter = this.filter.getValue();
            return filterSettingsResource.getValue().data.durations.get(filter.intervalSelectedIndex).value;
        } else {
            // Without loaded settings or a filter, 30 minutes is used.
            return 30;
        }
    }

    /**
     * Falls back to a blank settings object, which is not stored.
     */
    public AmenityFilterSettings getFilterSettings() {
        if (filterSettingsResource != null && filterSettingsResource.getValue() != null && filterSettingsResource.getValue().data != null) {
            return filterSettingsResource.getValue().data;
        } else return new AmenityFilterSettings();
    }
    //endregion
}
