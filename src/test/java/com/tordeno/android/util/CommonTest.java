/*
 * Tests helpers of Common: timestamp conversion and formatting, same-day checks at local midnight,
 * the blank-string check, the session kept in SecurePreferences, the signed Retrofit client and
 * the two-button alert. The session and API tests depend on signIn writing the member and client
 * ids first. The API test points a copy of Common's Retrofit at a local HttpServer, then compares
 * the headers it captured with a signature computed again for the same URL.
 */
package com.tordeno.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    /**
     * The endpoint has a fixed query, so the signed URL carries both a path parameter and a query
     * string.
     */
    interface Golfers {
        @GET("golfers/{id}?page=2")
        Call<ResponseBody> golfer(@Path("id") String id);
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * This uses the same preferences file name and key as Session, and Common's getters read these
     * values back.
     */
    private void signIn() {
        SecurePreferences session = new SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
        session.put("member_id", "10442");
        session.put("client_id", "7731");
    }

    @Test
    public void timestampsRoundTripAndDaysSplitAtLocalMidnight() {
        // The default zone is saved and restored in finally, so Chicago does not leak into later
        // tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            assertMidnightSplitsDays();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void assertMidnightSplitsDays() {
        Calendar calendar = Calendar.getInstance();
        // This is the last second of 2024 in Chicago, and the next second starts 2025, so the day
        // split falls between them.
        calendar.set(2024, Calendar.DECEMBER, 31, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        Date lastSecond = calendar.getTime();
        int timestamp = Common.convertDateToTimestamp(lastSecond);
        // Timestamps are whole seconds, so adding 1 gives the following second, formatted below as
        // 00:00:00.
        Date firstSecond = Common.convertTimeStampToDate(timestamp + 1);

        assertEquals(lastSecond, Common.convertTimeStampToDate(timestamp));
        assertEquals("2024-12-31 23:59:59", Common.formatTimestamp("yyyy-MM-dd HH:mm:ss", timestamp));
        assertEquals("2025-01-01 00:00:00", Common.formatDate("yyyy-MM-dd HH:mm:ss", firstSecond));
        assertFalse(Common.getIsSameDay(lastSecond, firstSecond));
        // Midnight and 23:59:59 of the same date count as one day, while the same clock time a
        // year earlier does not, so the year is compared too.
        calendar.set(2024, Calendar.DECEMBER, 31, 0, 0, 0);
        assertTrue(Common.getIsSameDay(lastSecond, calendar.getTime()));
        calendar.set(2023, Calendar.DECEMBER, 31, 23, 59, 59);
        assertFalse(Common.getIsSameDay(lastSecond, calendar.getTime()));
    }

    @Test
    public void onlyStringsWithTextAreValid() {
        // null, empty and whitespace-only strings are invalid, while a single letter after a space
        // is enough.
        assertFalse(Common.isStringValid(null));
        assertFalse(Common.isStringValid(""));
        assertFalse(Common.isStringValid("  "));
        assertTrue(Common.isStringValid(" a"));
    }

    @Test
    public void sessionRoundTripsThroughEncryptedPreferences() {
        signIn();

        assertEquals("10442", Common.getMemberID(context));
        assertEquals("7731", Common.getClientID(context));
        // The raw file holds exactly two entries, and neither the key names nor the values appear
        // in plain text.
        Map<String, ?> stored = context.getSharedPreferences("secure-preferences", Context.MODE_PRIVATE).getAll();
        assertEquals(2, stored.size());
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            assertFalse(entry.getKey().contains("member_id") || entry.getKey().contains("client_id"));
            assertFalse(entry.getValue().toString().contains("10442") || entry.getValue().toString().contains("7731"));
        }
    }

    @Test
    public void apiClientSignsEachRequestAndCallsBackOnTheMainThread() throws Exception {
        signIn();
        AtomicReference<Headers> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back for baseUrl.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Headers.Builder headers = new Headers.Builder();
            // Only each header's first value is kept.
            exchange.getRequestHeaders().forEach((name, values) -> headers.add(name, values.get(0)));
            received.set(headers.build());
            // A length of -1 sends the 200 with an empty body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AtomicReference<Thread> callbackThread = new AtomicReference<>();
        try {
            // newBuilder keeps Common's Retrofit settings and swaps only the base URL for the
            // local server.
            Common.getRetrofit(context).newBuilder().baseUrl(baseUrl).build().create(Golfers.class).golfer("10442")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            callbackThread.set(Thread.currentThread());
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            callbackThread.set(Thread.currentThread());
                        }
                    });
            // Up to 500 rounds of 10 ms, about five seconds; each round idles the main looper so a
            // callback posted there can run.
            for (int i = 0; i < 500 && callbackThread.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        // Either callback counts, because the check is only that it ran on the main looper's
        // thread.
        assertEquals(Looper.getMainLooper().getThread(), callbackThread.get());
        Headers headers = received.get();
        assertEquals("10442", headers.get("API_KEY_ID"));
        // API_TIMESTAMP is in epoch seconds and must lie within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000L - Long.parseLong(headers.get("API_TIMESTAMP"))) < 60);
        Request signed = new Request.Builder().url(baseUrl + "golfers/10442?page=2").build();
        // The signature is recomputed for a request to the same URL, path and query included, and
        // must equal the one the server received.
        assertEquals(Common.generateApiSignature(context, signed, true), headers.get("API_SIGNATURE"));
    }

    @Test
    public void twoButtonAlertRunsTheTappedButtonsCallbackThenDismiss() {
        StringBuilder calls = new StringBuilder();
        // A real activity gives the dialog a window to show in.
        Context activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Common.showAlertDialog(activity, "Please Confirm", "Leave?", "Leave", "Stay",
                () -> calls.append("positive "), () -> calls.append("negative "), () -> calls.append("dismiss"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs what the click posts, so the call log is the negative callback, then
        // dismiss, and the positive callback never runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("negative dismiss", calls.toString());
    }
}
