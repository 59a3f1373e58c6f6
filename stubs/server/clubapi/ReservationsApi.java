package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * My reservations and the member's registered guests (stubs/data/reservations.json). Internal reservations are
 * built from the areas that own them: the member's sessions and wait-list places (ActivitiesApi), the events whose
 * roster holds the member (NewsfeedApi), the member's amenity bookings (AmenitiesApi), plus one entry per guest of
 * the member that has not expired and the seeded beach entries; external ones are the seeded dining (integration)
 * entries. A seed's day offset ({@code in_days}, {@code at}, {@code for_days}) is turned into epoch seconds at
 * start, in this machine's time zone.
 * <ul>
 * <li>GET golfer/internalreservations?features=a,b&amp;aTags=x,y&amp;page=N: an entry's feature is its type up to
 * the first '_'; no features means all; a feature's tags keep the entries with one of them. 20 a page.</li>
 * <li>GET golfer/externalreservations?integrations=a,b: the entries of the named integrations (none named: none).</li>
 * <li>POST golfer/reservations {action, item}: acts in the entry's area (an activity's cancel leaves the session
 * or its wait-list, an amenity booking is checked in or cancelled); a seeded entry's check_in takes check_in off
 * its actions, its cancel removes it. An action the entry does not offer is a 400.</li>
 * <li>GET /clients/{clientId}/golfers/{golferId}/guests?guestId: the golfer's guests (the one guestId) with the
 * registration settings.</li>
 * <li>POST /clients/{clientId}/golfers/{golferId}/guests/{guestId}: saves the guest of the body under guestId.</li>
 * </ul>
 */
final class ReservationsApi {

    private static final int PAGE_SIZE = 20;
    private static final Comparator<JsonObject> BY_START = Comparator.comparingLong(e -> e.get("starts_at").getAsLong());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private final ActivitiesApi activities;
    private final NewsfeedApi newsfeed;
    private final JsonObject cancelViews;
    private final List<JsonObject> internal = new ArrayList<>();
    private final List<JsonObject> external = new ArrayList<>();
    private final JsonObject guestSettings;
    private final List<JsonObject> guests = new ArrayList<>();

    private ReservationsApi(JsonObject seed, ActivitiesApi activities, NewsfeedApi newsfeed) {
        this.activities = activities;
        this.newsfeed = newsfeed;
        cancelViews = seed.getAsJsonObject("cancel_view_configs");
        for (JsonElement e : seed.getAsJsonArray("internal")) {
            internal.add(dated(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("external")) {
            external.add(dated(e.getAsJsonObject()));
        }
        external.sort(BY_START);
        guestSettings = seed.getAsJsonObject("guests");
        for (JsonElement e : guestSettings.remove("guests").getAsJsonArray()) {
            JsonObject guest = e.getAsJsonObject();
            long start = dayStart(guest.remove("in_days").getAsInt());
            guest.addProperty("guestStartsAt", start);
            guest.addProperty("guestEndsAt", start + guest.remove("for_days").getAsInt() * 86400L - 1);
            guests.add(guest);
        }
    }

    static void register(ClubApiStub stub, ActivitiesApi activities, NewsfeedApi newsfeed) {
        ReservationsApi api = new ReservationsApi(stub.seed("reservations.json", JsonObject.class), activities, newsfeed);
        stub.route("GET", "/golfer/internalreservations", api::internalReservations);
        stub.route("GET", "/golfer/externalreservations", api::externalReservations);
        stub.route("POST", "/golfer/reservations", api::performAction);
        stub.route("GET", "/clients/([^/]+)/golfers/([^/]+)/guests", api::listGuests);
        stub.route("POST", "/clients/([^/]+)/golfers/([^/]+)/guests/(\\d+)", api::saveGuest);
    }

    private Object internalReservations(ClubApiStub.Call call) {
        List<String> features = list(call.query("features", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : entries(call.memberId)) {
            String feature = entry.get("type").getAsString().split("_")[0];
            if (!features.isEmpty() && !features.contains(feature)) {
                continue;
            }
            List<String> tags = list(call.query(feature + "Tags", ""));
            if (!tags.isEmpty() && (!entry.has("tags") || entry.getAsJsonArray("tags").asList().stream()
                    .noneMatch(tag -> tags.contains(tag.getAsString())))) {
                continue;
            }
            found.add(entry);
        }
        int page = Integer.parseInt(call.query("page", "1"));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        return page(found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
    }

    private Object externalReservations(ClubApiStub.Call call) {
        List<String> integrations = list(call.query("integrations", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : external) {
            if (entry.get("member_id").getAsString().equals(call.memberId)
                    && integrations.contains(entry.get("type").getAsString())) {
                found.add(entry);
            }
        }
        return page(found);
    }

    private Object performAction(ClubApiStub.Call call) {
        JsonObject request = call.body(JsonObject.class);
        String action = request.get("action").getAsString();
        JsonObject item = request.getAsJsonObject("item");
        String type = item.get("type").getAsString();
        String id = item.get("id").getAsString();
        JsonObject entry = null;
        for (JsonObject candidate : entries(call.memberId)) {
            if (candidate.get("type").getAsString().equals(type) && candidate.get("id").getAsString().equals(id)) {
                entry = candidate;
            }
        }
        for (JsonObject candidate : external) {
            if (candidate.get("member_id").getAsString().equals(call.memberId)
                    && candidate.get("type").getAsString().equals(type) && candidate.get("id").getAsString().equals(id)) {
                entry = candidate;
            }
        }
        if (entry == null) {
            throw new ClubApiStub.Failure(404, "no reservation " + type + " " + id);
        }
        JsonArray actions = entry.getAsJsonArray("actions");
        if (!actions.contains(new JsonPrimitive(action))) {
            throw new ClubApiStub.Failure(400, "cannot " + action + " " + type + " " + id);
        }
        if (type.equals("amenities") && action.equals("check_in")) {
            AmenitiesApi.checkIn(call.memberId, Integer.parseInt(id));
        } else if (type.equals("amenities") && action.equals("cancel")) {
            AmenitiesApi.cancel(call.memberId, Integer.parseInt(id));
        } else if (type.startsWith("activities") && action.equals("cancel")) {
            activities.cancel(call.memberId, activities.session(entry.get("client_activity_id").getAsInt(), Integer.parseInt(id)),
                    type.equals("activities_waitlist"));
        } else if (action.equals("check_in")) {
            actions.remove(new JsonPrimitive("check_in"));
        } else if (action.equals("cancel")) {
            internal.remove(entry);
            external.remove(entry);
        }
        return Map.of("action", action, "id", id);
    }

    private Object listGuests(ClubApiStub.Call call) {
        String guestId = call.query("guestId", "");
        JsonArray found = new JsonArray();
        for (JsonObject guest : guests) {
            if (guest.get("golfer_id").getAsString().equals(call.group(2))
                    && (guestId.isEmpty() || guest.get("guestId").getAsString().equals(guestId))) {
                found.add(strip(guest));
            }
        }
        JsonObject registration = guestSettings.deepCopy();
        registration.add("guests", found);
        return registration;
    }

    private Object saveGuest(ClubApiStub.Call call) {
        JsonObject saved = call.body(JsonObject.class);
        for (int i = 0; i < guests.size(); i++) {
            JsonObject guest = guests.get(i);
            if (guest.get("golfer_id").getAsString().equals(call.group(2))
                    && guest.get("guestId").getAsInt() == call.intGroup(3)) {
                saved.addProperty("golfer_id", call.group(2));
                saved.addProperty("guestId", call.intGroup(3));
                guests.set(i, saved);
                return Map.of("guestId", call.intGroup(3));
            }
        }
        throw new ClubApiStub.Failure(404, "no guest " + call.group(3));
    }

    /** The member's internal entries, from their areas, by start. */
    private List<JsonObject> entries(String memberId) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : internal) {
            if (entry.get("member_id").getAsString().equals(memberId)) {
                entries.add(entry);
            }
        }
        for (JsonObject session : activities.mySessions(memberId, null)) {
            boolean waiting = session.get("in_my_waitlist").getAsBoolean();
            long start = session.get("starts_at").getAsLong();
            JsonObject entry = entry(waiting ? "activities_waitlist" : "activities", session.get("client_activity_session_id").getAsString(),
                    start, session.get("activity_name").getAsString(), times(start, start + session.get("duration_minutes").getAsInt() * 60L),
                    waiting ? "Wait-listed" : session.get("activity_description").getAsString(), "view", "cancel");
            entry.add("secondary_id", entry.get("id"));
            entry.add("client_activity_id", session.get("client_activity_id"));
            JsonArray tags = new JsonArray();
            Arrays.stream(session.get("tags").getAsString().split(",")).forEach(tags::add);
            entry.add("tags", tags);
            entries.add(entry);
        }
        for (JsonObject event : newsfeed.eventsOf(memberId)) {
            long start = event.get("starts_at").getAsLong();
            JsonObject entry = entry("newsfeed", event.get("id").getAsString(), start, event.get("title").getAsString(),
                    TIME.format(local(start)), event.get("description").getAsString(), "view");
            entry.add("secondary_id", entry.get("id"));
            entry.add("tags", event.get("tags"));
            entries.add(entry);
        }
        for (AmenitiesApi.Booking b : AmenitiesApi.myBookings(memberId)) {
            JsonObject entry = entry("amenities", String.valueOf(b.bookingId), b.startTime, b.componentName, times(b.startTime, b.endTime),
                    AmenitiesApi.amenity(b.amenityId).amenityName, AmenitiesApi.canCheckIn(b) ? new String[] {"view", "check_in", "cancel"}
                            : new String[] {"view", "cancel"});
            entry.addProperty("additional_info", b.notes);
            entries.add(entry);
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject guest : guests) {
            boolean permanent = guest.get("guestIsPermanent").getAsBoolean();
            long startsAt = guest.get("guestStartsAt").getAsLong();
            if (!guest.get("golfer_id").getAsString().equals(memberId)
                    || !permanent && guest.get("guestEndsAt").getAsLong() < now) {
                continue;
            }
            entries.add(entry(permanent ? "guests_permanent" : startsAt > now ? "guests_temporary_future" : "guests_temporary_active",
                    guest.get("guestId").getAsString(), startsAt, guestName(guest), permanent ? "Permanent guest" : "Guest",
                    guest.get("guestHostNote").getAsString(), "edit"));
        }
        entries.sort(BY_START);
        return entries;
    }

    /** An entry as the app reads it; a type with a seeded cancel view gets it, its detail formatted with the top text. */
    private JsonObject entry(String type, String id, long startsAt, String top, String middle, String bottom, String... actions) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("id", id);
        entry.addProperty("secondary_id", "");
        entry.addProperty("starts_at", startsAt);
        entry.addProperty("top_text", top);
        entry.addProperty("middle_text", middle);
        entry.addProperty("bottom_text", bottom);
        JsonArray list = new JsonArray();
        Arrays.stream(actions).forEach(list::add);
        entry.add("actions", list);
        if (cancelViews.has(type)) {
            JsonObject view = cancelViews.getAsJsonObject(type).deepCopy();
            view.addProperty("detail", String.format(view.get("detail").getAsString(), top));
            entry.add("cancel_view_config", view);
        }
        return entry;
    }

    private static String times(long start, long end) {
        return TIME.format(local(start)) + " - " + TIME.format(local(end));
    }

    private static LocalDateTime local(long epochSeconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneId.systemDefault());
    }

    private static String guestName(JsonObject guest) {
        return guest.get("guestIsCompany").getAsBoolean() ? guest.get("guestCompanyName").getAsString()
                : guest.get("guestFirstName").getAsString() + " " + guest.get("guestLastName").getAsString();
    }

    private static JsonObject page(List<JsonObject> entries) {
        JsonArray list = new JsonArray();
        entries.forEach(e -> list.add(strip(e)));
        JsonObject page = new JsonObject();
        page.add("reservations", list);
        return page;
    }

    /** The entry as the app sees it: without the stub's own keys. */
    private static JsonObject strip(JsonObject entry) {
        JsonObject copy = entry.deepCopy();
        copy.remove("member_id");
        copy.remove("golfer_id");
        copy.remove("tags");
        copy.remove("client_activity_id");
        return copy;
    }

    private static JsonObject dated(JsonObject entry) {
        LocalTime at = LocalTime.parse(entry.remove("at").getAsString());
        entry.addProperty("starts_at", dayStart(entry.remove("in_days").getAsInt()) + at.toSecondOfDay());
        return entry;
    }

    private static long dayStart(int inDays) {
        return LocalDate.now().plusDays(inDays).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated.isEmpty() ? List.of() : Arrays.asList(commaSeparated.split(","));
    }
}
