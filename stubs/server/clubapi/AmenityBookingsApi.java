package clubapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The member's amenity bookings: lists them (current and upcoming, by start time), checks one in (from
 * {@code checkInOpensMinutesBefore} before its start until its end, once) and cancels one. Seeded from
 * amenity-bookings.json with start times relative to now; bookings made on the booking side come in through
 * {@link #add}.
 */
public final class AmenityBookingsApi {

    static final class Booking {
        int id;
        String memberId;
        String componentName;
        int startOffsetMinutes;
        int durationMinutes;
        int startTime;
        int endTime;
        boolean checkedIn;
    }

    static final class Seed {
        int checkInOpensMinutesBefore;
        List<Booking> bookings;
    }

    /** One reservation as the app reads it (AmenityReservation). */
    static final class Reservation {
        int id;
        String componentName;
        int startTime;
        int endTime;
        boolean canCheckIn;
    }

    /** The running stub's bookings (one stub runs at a time; each start seeds them anew). */
    private static List<Booking> bookings;
    private static int checkInOpens;
    private static int nextId;

    private AmenityBookingsApi() {
    }

    static void register(ClubApiStub stub) {
        Seed seed = stub.seed("amenity-bookings.json", Seed.class);
        int now = ClubApiStub.now();
        nextId = 1;
        for (Booking b : seed.bookings) {
            b.startTime = now + b.startOffsetMinutes * 60;
            b.endTime = b.startTime + b.durationMinutes * 60;
            nextId = Math.max(nextId, b.id + 1);
        }
        bookings = seed.bookings;
        checkInOpens = seed.checkInOpensMinutesBefore * 60;

        stub.route("GET", "/amenities/bookings/my", call -> {
            List<Reservation> list = new ArrayList<>();
            int time = ClubApiStub.now();
            bookings.stream()
                    .filter(b -> b.memberId.equals(call.memberId) && b.endTime > time)
                    .sorted(Comparator.comparingInt(b -> b.startTime))
                    .forEach(b -> list.add(reservation(b, time)));
            return Map.of("reservations", list);
        });
        stub.route("PUT", "/amenities/bookings/(\\d+)/checkIn", call -> {
            Booking b = find(call);
            if (b.checkedIn) {
                throw new ClubApiStub.Failure(409, "already checked in");
            }
            if (!canCheckIn(b, ClubApiStub.now())) {
                throw new ClubApiStub.Failure(400, "check-in is not open for this reservation");
            }
            b.checkedIn = true;
            return Map.of("message", "checked in");
        });
        stub.route("DELETE", "/amenities/bookings/(\\d+)/my", call -> {
            bookings.remove(find(call));
            return Map.of("message", "canceled");
        });
    }

    /** Adds a booking made on the booking side (from a handler, under the stub's lock). */
    public static void add(String memberId, String componentName, int startTime, int endTime) {
        Booking b = new Booking();
        b.id = nextId++;
        b.memberId = memberId;
        b.componentName = componentName;
        b.startTime = startTime;
        b.endTime = endTime;
        bookings.add(b);
    }

    private static Booking find(ClubApiStub.Call call) {
        int id = call.intGroup(1);
        for (Booking b : bookings) {
            if (b.id == id && b.memberId.equals(call.memberId)) {
                return b;
            }
        }
        throw new ClubApiStub.Failure(404, "no reservation " + id);
    }

    private static boolean canCheckIn(Booking b, int time) {
        return !b.checkedIn && time >= b.startTime - checkInOpens && time < b.endTime;
    }

    private static Reservation reservation(Booking b, int time) {
        Reservation r = new Reservation();
        r.id = b.id;
        r.componentName = b.componentName;
        r.startTime = b.startTime;
        r.endTime = b.endTime;
        r.canCheckIn = canCheckIn(b, time);
        return r;
    }
}
