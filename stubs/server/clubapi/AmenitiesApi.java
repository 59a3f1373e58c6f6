package clubapi;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Amenity booking (AmenityService): an amenity's details and booking paths, filter settings by the
 * chosen path options, a component's slots of a day (booked slots carry their attendees, closed
 * components and past times can't be booked), the neighbouring free slots, holds that block a time
 * until they expire, booking a hold (party size and guest checks), the bookings of a time window and
 * the canvas page of a canvas amenity. The member's bookings (current and upcoming, by start time) are
 * listed, checked in (from {@code checkInOpensMinutesBefore} before the start until the end, once) and
 * cancelled from the same list, here and through My Reservations. Seeded from amenities.json (a seeded
 * booking starts {@code startOffsetMinutes} from now, or on {@code dayOffset} at {@code startTime});
 * times are the machine's zone.
 */
public final class AmenitiesApi {

    private AmenitiesApi() {
    }

    static final class Data {
        int holdSeconds;
        int checkInOpensMinutesBefore;
        List<Amenity> amenities;
        List<SeedBooking> bookings;
    }

    /** The details (the app's Amenity names) plus the stub's own: hours, add-ons, components. */
    static final class Amenity {
        String amenityId;
        String amenityName;
        String amenityLogoUrl;
        int initialComponentId;
        int amenityScheduleStartTimeIncrement;
        List<Duration> filterIntervals;
        List<Object> attributes;
        List<Path> bookingPaths;
        boolean registrationConfigurationEnableFaces;
        String defaultParticipantImageUrl;
        int registrationConfigurationMaxCapacity;
        boolean registrationConfigurationEnableCanvas;
        String opensAt;
        String closesAt;
        List<AddOn> addOns;
        List<Component> components;
    }

    static final class Duration {
        int value;
        String display;
    }

    static final class Path {
        String title;
        String hint;
        boolean required;
        List<PathOption> options;
    }

    /** A path answer; it may narrow the lengths and the party size. */
    static final class PathOption {
        int id;
        String title;
        List<Duration> durations;
        Integer minPartySize;
        Integer maxPartySize;
    }

    static final class AddOn {
        String addOnTypeName;
        List<AddOnOption> options;
    }

    static final class AddOnOption {
        String typeOption;
        int optionId;
        boolean isDefault;
    }

    /** x, y, w, h place it on the canvas page. */
    static final class Component {
        String id;
        String name;
        boolean closed;
        int x;
        int y;
        int w;
        int h;
    }

    static final class SeedBooking {
        String amenityId;
        int componentId;
        Integer startOffsetMinutes;
        int dayOffset;
        String startTime;
        int minutes;
        String memberId;
        boolean checkedIn;
        String notes;
        List<Attendee> guests;
    }

    static final class Attendee {
        int golferId;
        String firstName;
        String lastName;
        String avatarPath;
        String phone;
        String email;
    }

    static final class Slot {
        int startTime;
        int endTime;
        String componentId;
        String componentName;
        List<Attendee> attendees = new ArrayList<>();
        boolean bookingClosed;
    }

    static final class Hold {
        int bookingId;
        int expirationTime;
        Integer maxPartySize;
        Integer minPartySize;
        List<AddOn> addOns;
        transient String memberId;
        transient String amenityId;
        transient int componentId;
        transient int startTime;
        transient int endTime;
    }

    /** A booked time. */
    static final class Booking {
        int bookingId;
        String amenityId;
        int componentId;
        String componentName;
        int startTime;
        int endTime;
        String memberId;
        List<Attendee> guests = new ArrayList<>();
        List<Integer> addOns = new ArrayList<>();
        String notes;
        boolean checkedIn;
    }

    static final class BookRequest {
        String notes;
        List<Integer> addOns;
        List<Attendee> guests;
    }

    static final class HoldRequest {
        String componentName;
        int startDateTime;
        int endDateTime;
    }

    private static Data data;
    private static final Map<Integer, Hold> holds = new LinkedHashMap<>();
    private static final List<Booking> bookings = new ArrayList<>();
    private static int nextId;

    static void register(ClubApiStub stub) {
        data = stub.seed("amenities.json", Data.class);
        holds.clear();
        bookings.clear();
        nextId = 5000;
        int now = ClubApiStub.now();
        for (SeedBooking seed : data.bookings) {
            Amenity amenity = amenity(seed.amenityId);
            Booking booking = new Booking();
            booking.bookingId = ++nextId;
            booking.amenityId = amenity.amenityId;
            booking.componentId = seed.componentId;
            booking.componentName = component(amenity, String.valueOf(seed.componentId)).name;
            booking.startTime = seed.startOffsetMinutes != null ? now + seed.startOffsetMinutes * 60
                    : epoch(LocalDate.now().plusDays(seed.dayOffset), LocalTime.parse(seed.startTime));
            booking.endTime = booking.startTime + seed.minutes * 60;
            booking.memberId = seed.memberId;
            booking.guests.addAll(seed.guests);
            booking.checkedIn = seed.checkedIn;
            booking.notes = seed.notes;
            bookings.add(booking);
        }

        stub.route("GET", "/amenities/([^/]+)/details", call -> amenity(call.group(1)));
        stub.route("GET", "/amenities/([^/]+)/filterSettings", AmenitiesApi::filterSettings);
        stub.route("GET", "/amenities/([^/]+)/components/([^/]+)/availability", AmenitiesApi::availability);
        stub.route("GET", "/amenities/([^/]+)/components/([^/]+)/nextAvailable", AmenitiesApi::nextAvailable);
        stub.route("POST", "/amenities/([^/]+)/components/(\\d+)/holds", AmenitiesApi::hold);
        stub.route("DELETE", "/amenities/([^/]+)/components/(\\d+)/holds/(\\d+)", call -> {
            ownHold(call);
            holds.remove(call.intGroup(3));
            return null;
        });
        stub.route("PUT", "/amenities/([^/]+)/components/(\\d+)/holds/(\\d+)", AmenitiesApi::book);
        stub.route("GET", "/amenities/([^/]+)/bookings", call -> {
            int start = Integer.parseInt(call.query("startDateTime", "0"));
            int end = Integer.parseInt(call.query("endDateTime", "0"));
            String amenityId = amenity(call.group(1)).amenityId;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Booking b : bookings) {
                if (b.amenityId.equals(amenityId) && b.startTime < end && start < b.endTime) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("bookingId", b.bookingId);
                    item.put("componentId", b.componentId);
                    item.put("componentName", b.componentName);
                    item.put("startTime", b.startTime);
                    item.put("endTime", b.endTime);
                    item.put("addOns", b.addOns);
                    list.add(item);
                }
            }
            return list;
        });
        stub.route("GET", "/amenities/([^/]+)/mobile/canvas", call -> canvasPage(amenity(call.group(1))));
        stub.route("GET", "/amenities/bookings/my", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Booking b : myBookings(call.memberId)) {
                list.add(Map.of("id", b.bookingId, "componentName", b.componentName, "startTime", b.startTime,
                        "endTime", b.endTime, "canCheckIn", canCheckIn(b)));
            }
            return Map.of("reservations", list);
        });
        stub.route("PUT", "/amenities/bookings/(\\d+)/checkIn", call -> {
            checkIn(call.memberId, call.intGroup(1));
            return Map.of("message", "checked in");
        });
        stub.route("DELETE", "/amenities/bookings/(\\d+)/my", call -> {
            cancel(call.memberId, call.intGroup(1));
            return Map.of("message", "canceled");
        });
    }

    /** The member's bookings that have not ended, by start time. */
    static List<Booking> myBookings(String memberId) {
        List<Booking> mine = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.memberId.equals(memberId) && b.endTime > ClubApiStub.now()) {
                mine.add(b);
            }
        }
        mine.sort(Comparator.comparingInt(b -> b.startTime));
        return mine;
    }

    static boolean canCheckIn(Booking b) {
        int now = ClubApiStub.now();
        return !b.checkedIn && now >= b.startTime - data.checkInOpensMinutesBefore * 60 && now < b.endTime;
    }

    static void checkIn(String memberId, int bookingId) {
        Booking b = myBooking(memberId, bookingId);
        if (b.checkedIn) {
            throw error(409, "already checked in");
        }
        if (!canCheckIn(b)) {
            throw error(400, "check-in is not open for this reservation");
        }
        b.checkedIn = true;
    }

    /** Cancels the member's booking: its time is free again. */
    static void cancel(String memberId, int bookingId) {
        bookings.remove(myBooking(memberId, bookingId));
    }

    private static Booking myBooking(String memberId, int bookingId) {
        for (Booking b : bookings) {
            if (b.bookingId == bookingId && b.memberId.equals(memberId)) {
                return b;
            }
        }
        throw error(404, "no reservation " + bookingId);
    }

    private static Object filterSettings(ClubApiStub.Call call) {
        Amenity amenity = amenity(call.group(1));
        Set<Integer> chosen = optionIds(call.query("optionIds", ""));
        List<Duration> durations = new ArrayList<>();
        for (PathOption option : pathOptions(amenity, chosen)) {
            if (option.durations != null) {
                durations.addAll(option.durations);
            }
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("attributes", amenity.attributes);
        settings.put("filterDurations", durations.isEmpty() ? amenity.filterIntervals : durations);
        return settings;
    }

    private static Object availability(ClubApiStub.Call call) {
        Amenity amenity = amenity(call.group(1));
        Component component = component(amenity, call.group(2));
        int interval = Integer.parseInt(call.query("interval", "30")) * 60;
        int date = Integer.parseInt(call.query("date", String.valueOf(ClubApiStub.now())));
        LocalDate day = Instant.ofEpochSecond(date).atZone(ZoneId.systemDefault()).toLocalDate();
        int close = epoch(day, LocalTime.parse(amenity.closesAt));
        List<Slot> slots = new ArrayList<>();
        for (int start = Math.max(date - date % 60, epoch(day, LocalTime.parse(amenity.opensAt)));
                start + interval <= close; start += interval) {
            Slot slot = slot(amenity, component, start, start + interval);
            for (Booking b : bookings) {
                if (overlaps(b, amenity, component, start, start + interval)) {
                    Attendee booker = new Attendee();
                    booker.golferId = Integer.parseInt(b.memberId);
                    slot.attendees.add(booker);
                    slot.attendees.addAll(b.guests);
                }
            }
            slots.add(slot);
        }
        int index = amenity.components.indexOf(component);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", component.id);
        result.put("name", component.name);
        result.put("sessions", slots);
        result.put("previousComponent", index > 0 ? neighbor(amenity.components.get(index - 1)) : null);
        result.put("nextComponent", index < amenity.components.size() - 1 ? neighbor(amenity.components.get(index + 1)) : null);
        return result;
    }

    /** The nearest free slots of the same length before and after the given one, that day. */
    private static Object nextAvailable(ClubApiStub.Call call) {
        Amenity amenity = amenity(call.group(1));
        Component component = component(amenity, call.group(2));
        int length = Integer.parseInt(call.query("interval", "30")) * 60;
        int start = Integer.parseInt(call.query("startDateTime", "0"));
        int end = Integer.parseInt(call.query("endDateTime", "0"));
        LocalDate day = Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).toLocalDate();
        int open = Math.max(epoch(day, LocalTime.parse(amenity.opensAt)), ClubApiStub.now());
        int close = epoch(day, LocalTime.parse(amenity.closesAt));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("previous", null);
        result.put("next", null);
        for (int t = start - length; t >= open; t -= length) {
            if (free(amenity, component, t, t + length, 0)) {
                result.put("previous", slot(amenity, component, t, t + length));
                break;
            }
        }
        for (int t = end; t + length <= close; t += length) {
            if (free(amenity, component, t, t + length, 0)) {
                result.put("next", slot(amenity, component, t, t + length));
                break;
            }
        }
        return result;
    }

    /** A new hold, or with bookingId the member's hold extended (even after it expired, if still free). */
    private static Object hold(ClubApiStub.Call call) {
        Amenity amenity = amenity(call.group(1));
        Component component = component(amenity, call.group(2));
        HoldRequest request = call.body(HoldRequest.class);
        String bookingId = call.query("bookingId", "");
        Hold hold = bookingId.isEmpty() ? null : holds.get(Integer.parseInt(bookingId));
        if (!bookingId.isEmpty() && (hold == null || !hold.memberId.equals(call.memberId))) {
            throw error(404, "Sorry, this hold no longer exists.");
        }
        if (component.closed) {
            throw error(409, String.format("Sorry, %s is currently closed.", component.name));
        }
        LocalDate day = Instant.ofEpochSecond(request.startDateTime).atZone(ZoneId.systemDefault()).toLocalDate();
        if (request.startDateTime < ClubApiStub.now() || request.startDateTime < epoch(day, LocalTime.parse(amenity.opensAt))
                || request.endDateTime > epoch(day, LocalTime.parse(amenity.closesAt)) || request.endDateTime <= request.startDateTime) {
            throw error(409, "Sorry, this time can't be booked.");
        }
        if (!free(amenity, component, request.startDateTime, request.endDateTime, hold == null ? 0 : hold.bookingId)) {
            throw error(409, "Sorry, this time is no longer available.");
        }
        if (hold == null) {
            hold = new Hold();
            hold.bookingId = ++nextId;
            hold.memberId = call.memberId;
            hold.amenityId = amenity.amenityId;
            hold.componentId = Integer.parseInt(component.id);
            hold.startTime = request.startDateTime;
            hold.endTime = request.endDateTime;
            hold.addOns = amenity.addOns;
            hold.minPartySize = 1;
            hold.maxPartySize = amenity.registrationConfigurationMaxCapacity;
            for (PathOption option : pathOptions(amenity, optionIds(call.query("optionIds", "")))) {
                hold.minPartySize = option.minPartySize != null ? option.minPartySize : hold.minPartySize;
                hold.maxPartySize = option.maxPartySize != null ? option.maxPartySize : hold.maxPartySize;
            }
            holds.put(hold.bookingId, hold);
        }
        hold.expirationTime = ClubApiStub.now() + data.holdSeconds;
        return hold;
    }

    private static Object book(ClubApiStub.Call call) {
        Hold hold = ownHold(call);
        if (hold.expirationTime <= ClubApiStub.now()) {
            throw error(410, "Sorry, your hold has expired.");
        }
        BookRequest request = call.body(BookRequest.class);
        List<Attendee> guests = request.guests == null ? new ArrayList<>() : request.guests;
        if (guests.size() + 1 < hold.minPartySize || guests.size() + 1 > hold.maxPartySize) {
            throw error(400, String.format("The party must have %d to %d people.", hold.minPartySize, hold.maxPartySize));
        }
        for (Attendee guest : guests) {
            if (guest.golferId == 0 && (blank(guest.firstName) || blank(guest.lastName) || (blank(guest.phone) && blank(guest.email)))) {
                throw error(400, "Each guest needs a first and last name and a phone number or an email address.");
            }
        }
        List<Integer> addOns = request.addOns == null ? new ArrayList<>() : request.addOns;
        for (int optionId : addOns) {
            if (hold.addOns.stream().flatMap(a -> a.options.stream()).noneMatch(o -> o.optionId == optionId)) {
                throw error(400, "Unknown add-on option " + optionId + ".");
            }
        }
        Amenity amenity = amenity(hold.amenityId);
        Booking booking = new Booking();
        booking.bookingId = hold.bookingId;
        booking.amenityId = amenity.amenityId;
        booking.componentId = hold.componentId;
        booking.componentName = component(amenity, String.valueOf(hold.componentId)).name;
        booking.startTime = hold.startTime;
        booking.endTime = hold.endTime;
        booking.memberId = hold.memberId;
        booking.guests.addAll(guests);
        booking.addOns.addAll(addOns);
        booking.notes = request.notes;
        bookings.add(booking);
        holds.remove(hold.bookingId);
        return booking;
    }

    private static Hold ownHold(ClubApiStub.Call call) {
        Hold hold = holds.get(call.intGroup(3));
        if (hold == null || !hold.memberId.equals(call.memberId) || hold.componentId != call.intGroup(2)) {
            throw error(404, "Sorry, this hold no longer exists.");
        }
        return hold;
    }

    /** No booking and no unexpired hold (other than ignoredHoldId) overlaps the time. */
    private static boolean free(Amenity amenity, Component component, int start, int end, int ignoredHoldId) {
        for (Booking b : bookings) {
            if (overlaps(b, amenity, component, start, end)) {
                return false;
            }
        }
        for (Hold h : holds.values()) {
            if (h.bookingId != ignoredHoldId && h.expirationTime > ClubApiStub.now() && h.amenityId.equals(amenity.amenityId)
                    && String.valueOf(h.componentId).equals(component.id) && h.startTime < end && start < h.endTime) {
                return false;
            }
        }
        return true;
    }

    private static boolean overlaps(Booking b, Amenity amenity, Component component, int start, int end) {
        return b.amenityId.equals(amenity.amenityId) && String.valueOf(b.componentId).equals(component.id)
                && b.startTime < end && start < b.endTime;
    }

    private static Slot slot(Amenity amenity, Component component, int start, int end) {
        Slot slot = new Slot();
        slot.startTime = start;
        slot.endTime = end;
        slot.componentId = component.id;
        slot.componentName = component.name;
        slot.bookingClosed = component.closed || start < ClubApiStub.now();
        return slot;
    }

    private static Map<String, Object> neighbor(Component component) {
        Map<String, Object> neighbor = new LinkedHashMap<>();
        neighbor.put("componentId", Integer.parseInt(component.id));
        neighbor.put("componentName", component.name);
        return neighbor;
    }

    private static List<PathOption> pathOptions(Amenity amenity, Set<Integer> ids) {
        List<PathOption> found = new ArrayList<>();
        for (Path path : amenity.bookingPaths) {
            for (PathOption option : path.options) {
                if (ids.contains(option.id)) {
                    found.add(option);
                }
            }
        }
        return found;
    }

    private static Set<Integer> optionIds(String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : list.split(",")) {
            if (!id.isBlank()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    static Amenity amenity(String id) {
        for (Amenity amenity : data.amenities) {
            if (amenity.amenityId.equals(id)) {
                return amenity;
            }
        }
        throw error(404, "Sorry, this amenity doesn't exist.");
    }

    private static Component component(Amenity amenity, String id) {
        for (Component component : amenity.components) {
            if (component.id.equals(id)) {
                return component;
            }
        }
        throw error(404, "Sorry, this court or space doesn't exist.");
    }

    /** The map of a canvas amenity: a box per component; its script talks to the app's "Android" object. */
    private static String canvasPage(Amenity amenity) {
        if (!amenity.registrationConfigurationEnableCanvas) {
            throw error(404, "This amenity has no canvas.");
        }
        StringBuilder boxes = new StringBuilder();
        for (Component c : amenity.components) {
            boxes.append(String.format("<div class=\"c%s\" id=\"c%s\" data-id=\"%s\" data-name=\"%s\" "
                            + "style=\"left:%dpx;top:%dpx;width:%dpx;height:%dpx\">%s</div>\n",
                    c.closed ? " closed" : "", c.id, c.id, c.name, c.x, c.y, c.w, c.h, c.name));
        }
        return "<!DOCTYPE html>\n<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<style>body{margin:0;font-family:sans-serif} #map{position:relative;width:600px;height:600px;"
                + "background:#A5D6A7;transform-origin:0 0} .c{position:absolute;display:flex;align-items:center;"
                + "justify-content:center;border:2px solid #1B5E20;background:#E8F5E9;color:#000}"
                + " .c.booked{background:#EF9A9A} .c.closed{background:#BDBDBD}</style></head>\n"
                + "<body><div id=\"map\">\n" + boxes + "</div>\n<script>\n"
                + "var zoom = 1;\n"
                + "function send(action, identifier) {\n"
                + "  Android.sendResponse(JSON.stringify({action: action, identifier: identifier}));\n"
                + "}\n"
                + "document.querySelectorAll('.c').forEach(function (el) {\n"
                + "  el.onclick = function () {\n"
                + "    if (el.classList.contains('closed')) send('COMPONENT_CLOSED', el.dataset.name);\n"
                + "    else send('COMPONENT_TAPPED', el.dataset.id);\n"
                + "  };\n"
                + "});\n"
                + "function setZoom(level) {\n"
                + "  zoom = Math.max(1, Math.min(4, level));\n"
                + "  document.getElementById('map').style.transform = 'scale(' + zoom + ')';\n"
                + "}\n"
                + "function handleRequest(request) {\n"
                + "  var r = JSON.parse(request), d = r.data || {};\n"
                + "  if (r.action === 'ZOOM_IN') setZoom(zoom + 1);\n"
                + "  else if (r.action === 'ZOOM_OUT') setZoom(zoom - 1);\n"
                + "  else if (r.action === 'SET_ZOOM_LEVEL') setZoom(d.ZOOM_LEVEL);\n"
                + "  else if (r.action === 'SCROLL_TO_COMPONENT' && d.COMPONENT_ID) {\n"
                + "    var el = document.getElementById('c' + d.COMPONENT_ID);\n"
                + "    if (el) el.scrollIntoView({block: 'center', inline: 'center'});\n"
                + "  } else if (r.action === 'SHOW_BOOKINGS') {\n"
                + "    document.querySelectorAll('.c').forEach(function (el) {\n"
                + "      el.classList.toggle('booked', (d.BOOKINGS || []).some(function (b) {\n"
                + "        return String(b.componentId) === el.dataset.id && b.startTime <= d.TIMESTAMP && d.TIMESTAMP < b.endTime;\n"
                + "      }));\n"
                + "    });\n"
                + "  }\n"
                + "}\n"
                + "send('CANVAS_READY');\n"
                + "</script></body></html>\n";
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static int epoch(LocalDate day, LocalTime time) {
        return (int) day.atTime(time).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static ClubApiStub.Failure error(int status, String message) {
        return new ClubApiStub.Failure(status, message);
    }
}
