package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
 * Activity sessions (ActivityService): sessions by date window, tags, instructor, class and fullness; the
 * member's sessions; filter options; a session's spots; signup, waitlist and their cancels. Each seeded session
 * holds its day as an offset from today, its "signups" (member id to spot, or null) and its "waitlist" (member
 * ids in order). Capacity is counted from them: a signup needs a free place (and no one waiting ahead) and, on a
 * session with a reservation resource, a free spot; the waitlist takes members up to its capacity; a cancelled
 * signup gives its place to the first member waiting. My Reservations lists the member's sessions from here and
 * cancels them through {@link #cancel}.
 */
final class ActivitiesApi {

    private static final String MEMBER = "/golfers/([^/]+)/activities";
    private static final String SESSION = MEMBER + "/(\\d+)/sessions/(\\d+)";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private final JsonObject data;
    private final LocalDate today = LocalDate.now();

    private ActivitiesApi(JsonObject data) {
        this.data = data;
    }

    static ActivitiesApi register(ClubApiStub stub) {
        ActivitiesApi api = new ActivitiesApi(stub.seed("activities.json", JsonObject.class));
        stub.route("GET", MEMBER + "/sessions", api::listSessions);
        stub.route("GET", MEMBER + "/sessions/my", api::listMySessions);
        stub.route("GET", MEMBER + "/sessions/filter_options", api::listFilterOptions);
        stub.route("GET", SESSION + "/reservationresourcedetails", api::spots);
        stub.route("POST", SESSION, api::signup);
        stub.route("POST", SESSION + "/waitlist", api::joinWaitlist);
        stub.route("PUT", SESSION + "/waitlist/cancel", api::leaveWaitlist);
        stub.route("PUT", SESSION + "/cancel", api::cancelSignup);
        return api;
    }

    /** The sessions from today for `weeks` weeks, in start order, as the member sees them. */
    private Object listSessions(ClubApiStub.Call call) {
        String member = call.group(1);
        LocalDate end = today.plusWeeks(Integer.parseInt(call.query("weeks", "0")));
        String resource = call.query("resource", null);
        int classId = Integer.parseInt(call.query("class_id", "-1"));
        boolean hideIfFull = Boolean.parseBoolean(call.query("hide_if_full", "false"));
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonObject s : tagged(call.query("tags", null))) {
            if (day(s).isBefore(end) && (resource == null || resource.equals(s.get("resource").getAsString()))
                    && (classId == -1 || classId == s.get("class_id").getAsInt())
                    && !(hideIfFull && signups(s).size() >= s.get("max_signups").getAsInt())) {
                sessions.add(view(s, member));
            }
        }
        sessions.sort(Comparator.comparingLong(v -> v.get("starts_at").getAsLong()));
        return Map.of("start_date", today.format(DATE), "end_date", end.format(DATE), "sessions", sessions);
    }

    private Object listMySessions(ClubApiStub.Call call) {
        return mySessions(call.group(1), call.query("tags", null));
    }

    /** The sessions the member is signed up or waiting for among those of the tags (all without), by start. */
    List<JsonObject> mySessions(String member, String tags) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : tagged(tags)) {
            JsonObject v = view(s, member);
            if (v.get("in_my_activities").getAsBoolean() || v.get("in_my_waitlist").getAsBoolean()) {
                mine.add(v);
            }
        }
        mine.sort(Comparator.comparingLong(v -> v.get("starts_at").getAsLong()));
        return mine;
    }

    /** The classes and instructors of the sessions the tags select. */
    private Object listFilterOptions(ClubApiStub.Call call) {
        List<JsonObject> sessions = tagged(call.query("tags", null));
        return Map.of("classes", used("classes", "id", sessions, "class_id"),
                "instructors", used("instructors", "code", sessions, "resource"));
    }

    /** The seeded options of `list` whose `key` some of the sessions hold under `sessionKey`. */
    private JsonArray used(String list, String key, List<JsonObject> sessions, String sessionKey) {
        JsonArray options = new JsonArray();
        for (JsonElement o : data.getAsJsonArray(list)) {
            if (sessions.stream().anyMatch(s -> s.get(sessionKey).equals(o.getAsJsonObject().get(key)))) {
                options.add(o);
            }
        }
        return options;
    }

    private Object spots(ClubApiStub.Call call) {
        JsonObject s = session(call);
        if (!s.has("cells")) {
            throw new ClubApiStub.Failure(404, "This session has no spots.");
        }
        List<Map<String, Object>> cells = new ArrayList<>();
        for (JsonElement cell : s.getAsJsonArray("cells")) {
            cells.add(Map.of("cell_identifier", cell.getAsString(), "is_available", !taken(s, cell.getAsString())));
        }
        return Map.of("cells", cells);
    }

    private Object signup(ClubApiStub.Call call) {
        JsonObject s = session(call);
        String member = call.group(1);
        JsonElement cell = call.body(JsonObject.class).get("cell_identifier");
        if (!s.get("is_currently_reservable").getAsBoolean()) {
            throw new ClubApiStub.Failure(409, "This session is not open for signup.");
        }
        if (signups(s).has(member)) {
            throw new ClubApiStub.Failure(409, "You are already signed up for this session.");
        }
        if (signups(s).size() >= s.get("max_signups").getAsInt() || waitlist(s).size() > 0) {
            throw new ClubApiStub.Failure(409, "This session is full.");
        }
        if (s.has("cells")) {
            if (cell == null || cell.isJsonNull() || !s.getAsJsonArray("cells").contains(cell)) {
                throw new ClubApiStub.Failure(400, "Pick a spot.");
            }
            if (taken(s, cell.getAsString())) {
                throw new ClubApiStub.Failure(409, "That spot is taken.");
            }
        }
        signups(s).add(member, s.has("cells") ? cell : JsonNull.INSTANCE);
        return Map.of("message", "You are signed up.");
    }

    private Object joinWaitlist(ClubApiStub.Call call) {
        JsonObject s = session(call);
        JsonPrimitive member = new JsonPrimitive(call.group(1));
        if (!s.get("waitlist_enabled").getAsBoolean()) {
            throw new ClubApiStub.Failure(409, "This session has no wait-list.");
        }
        if (signups(s).has(member.getAsString()) || waitlist(s).contains(member)) {
            throw new ClubApiStub.Failure(409, "You are already on this session.");
        }
        if (waitlist(s).size() >= s.get("waitlist_capacity").getAsInt()) {
            throw new ClubApiStub.Failure(409, "The wait-list is full.");
        }
        waitlist(s).add(member);
        return Map.of("message", "You are on the wait-list.");
    }

    private Object leaveWaitlist(ClubApiStub.Call call) {
        cancel(call.group(1), session(call), true);
        return null;
    }

    private Object cancelSignup(ClubApiStub.Call call) {
        cancel(call.group(1), session(call), false);
        return null;
    }

    /** Leaves the wait-list, or the session: its place goes to the first member waiting. */
    void cancel(String member, JsonObject s, boolean waitlist) {
        if (waitlist) {
            if (!waitlist(s).remove(new JsonPrimitive(member))) {
                throw new ClubApiStub.Failure(404, "You are not on the wait-list.");
            }
            return;
        }
        JsonElement cell = signups(s).remove(member);
        if (cell == null) {
            throw new ClubApiStub.Failure(404, "You are not signed up for this session.");
        }
        if (waitlist(s).size() > 0) {
            signups(s).add(waitlist(s).remove(0).getAsString(), cell);
        }
    }

    /** The seeded sessions that share a tag with the comma-separated tags (all of them without). */
    private List<JsonObject> tagged(String tags) {
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (tags == null || Arrays.stream(tags.split(",")).anyMatch(t -> Arrays.asList(s.get("tags").getAsString().split(",")).contains(t.trim()))) {
                sessions.add(s);
            }
        }
        return sessions;
    }

    private JsonObject session(ClubApiStub.Call call) {
        return session(call.intGroup(2), call.intGroup(3));
    }

    JsonObject session(int activityId, int sessionId) {
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("client_activity_id").getAsInt() == activityId
                    && s.get("client_activity_session_id").getAsInt() == sessionId) {
                return s;
            }
        }
        throw new ClubApiStub.Failure(404, "no such session");
    }

    /** A session as ActivitySession / BookedSession read it, with its counts and the member's own state. */
    private JsonObject view(JsonObject s, String member) {
        JsonObject v = s.deepCopy();
        for (String internal : new String[] {"class_id", "resource", "cells", "day", "time", "signups", "waitlist"}) {
            v.remove(internal);
        }
        LocalDateTime start = LocalDateTime.of(day(s), LocalTime.parse(s.get("time").getAsString()));
        v.addProperty("starts_at", start.atZone(ZoneId.systemDefault()).toEpochSecond());
        v.addProperty("start_date_local", start.format(DATE));
        v.addProperty("start_time_local", start.format(TIME));
        v.addProperty("signup_count", signups(s).size());
        v.addProperty("waitlist_count", waitlist(s).size());
        v.addProperty("in_my_activities", signups(s).has(member));
        v.addProperty("in_my_waitlist", waitlist(s).contains(new JsonPrimitive(member)));
        v.add("my_cell_identifier", signups(s).has(member) ? signups(s).get(member) : JsonNull.INSTANCE);
        return v;
    }

    private LocalDate day(JsonObject s) {
        return today.plusDays(s.get("day").getAsInt());
    }

    private static boolean taken(JsonObject s, String cell) {
        return signups(s).entrySet().stream().anyMatch(e -> !e.getValue().isJsonNull() && e.getValue().getAsString().equals(cell));
    }

    private static JsonObject signups(JsonObject s) {
        return s.getAsJsonObject("signups");
    }

    private static JsonArray waitlist(JsonObject s) {
        return s.getAsJsonArray("waitlist");
    }
}
