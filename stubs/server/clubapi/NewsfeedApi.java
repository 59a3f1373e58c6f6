package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The newsfeed: its pages (filtered by tags, dates, the two flags and the organisation), one item's
 * details and an event's roster. Seeded from newsfeed.json, whose days count from today; a roster's
 * golfer_id marks a member, whose events My Reservations lists.
 */
final class NewsfeedApi {

    private final List<JsonObject> items = new ArrayList<>();
    private final Map<Integer, JsonArray> rosters = new HashMap<>();

    private NewsfeedApi(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            LocalTime time = LocalTime.parse(item.remove("time").getAsString());
            long startsAt = LocalDate.now().plusDays(item.remove("day").getAsInt()).atTime(time)
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            item.addProperty("starts_at", startsAt);
            JsonArray roster = (JsonArray) item.remove("roster");
            if (roster != null) {
                rosters.put(item.get("id").getAsInt(), roster);
                item.addProperty("signup_count", roster.size());
            }
            items.add(item);
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("starts_at").getAsLong()));
    }

    static NewsfeedApi register(ClubApiStub stub) {
        NewsfeedApi api = new NewsfeedApi(stub.seed("newsfeed.json", JsonObject.class));
        stub.route("GET", "/clients/([^/]+)/newsfeed", api::page);
        stub.route("GET", "/clients/([^/]+)/newsfeed/(\\d+)", api::details);
        stub.route("GET", "/golfers/([^/]+)/activities/(\\d+)/sessions/(\\d+)", api::roster);
        return api;
    }

    /** The events whose roster holds the member, in time order. */
    List<JsonObject> eventsOf(String member) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject item : items) {
            JsonArray roster = item.get("is_announcement").getAsBoolean() ? null : rosters.get(item.get("id").getAsInt());
            if (roster != null && roster.asList().stream()
                    .anyMatch(r -> r.getAsJsonObject().has("golfer_id") && r.getAsJsonObject().get("golfer_id").getAsString().equals(member))) {
                events.add(item);
            }
        }
        return events;
    }

    /** One page (from 1) of the items that match every filter asked, in time order. */
    private Object page(ClubApiStub.Call call) {
        int page = Integer.parseInt(call.query("page", "1"));
        int pageSize = Integer.parseInt(call.query("pageSize", "60"));
        String tags = call.query("tags", null);
        String start = call.query("startDate", null);
        String end = call.query("endDate", null);
        boolean reservable = Boolean.parseBoolean(call.query("onlyIncludeReservable", "false"));
        boolean guestsAllowed = Boolean.parseBoolean(call.query("onlyIncludeGuestsAllowed", "false"));
        String orgId = call.query("orgId", null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            long startsAt = item.get("starts_at").getAsLong();
            if ((tags == null || hasAnyTag(item, tags.split(",")))
                    && (start == null || startsAt >= Long.parseLong(start))
                    && (end == null || startsAt < Long.parseLong(end))
                    && (!reservable || item.get("is_reservable").getAsBoolean())
                    && (!guestsAllowed || item.get("guests_allowed").getAsBoolean())
                    && (orgId == null || !item.has("org_id") || item.get("org_id").getAsString().equals(orgId))) {
                found.add(item);
            }
        }
        int from = Math.min((page - 1) * pageSize, found.size());
        return found.subList(from, Math.min(from + pageSize, found.size()));
    }

    private static boolean hasAnyTag(JsonObject item, String[] tags) {
        for (JsonElement tag : item.getAsJsonArray("tags")) {
            if (Arrays.asList(tags).contains(tag.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The event (or, with is_announcement=true, the announcement) of that id. */
    private Object details(ClubApiStub.Call call) {
        boolean announcement = Boolean.parseBoolean(call.query("is_announcement", "false"));
        for (JsonObject item : items) {
            if (item.get("id").getAsInt() == call.intGroup(2) && item.get("is_announcement").getAsBoolean() == announcement) {
                return item;
            }
        }
        throw new ClubApiStub.Failure(404, "no newsfeed item " + call.group(2));
    }

    /** The members signed up for an event; its session id is the newsfeed id. */
    private Object roster(ClubApiStub.Call call) {
        for (JsonObject item : items) {
            if (!item.get("is_announcement").getAsBoolean() && item.get("id").getAsInt() == call.intGroup(3)
                    && item.has("client_activity_id") && item.get("client_activity_id").getAsInt() == call.intGroup(2)) {
                return rosters.get(call.intGroup(3));
            }
        }
        throw new ClubApiStub.Failure(404, "no session " + call.group(3) + " of activity " + call.group(2));
    }
}
