/*
 * Gathers stateless helpers used across the app, along with the one lazily built API client.
 * getRetrofit builds that client on first use with an interceptor that adds a timestamp, the
 * member id and a SHA-256 signature of member, method and path to every request, and posts
 * callbacks to the main thread. Member and club ids are read from the secure session on each call.
 * The remaining helpers show dialogs and convert between epoch seconds, Dates, formatted text and
 * pixels.
 */
package com.tordeno.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.tordeno.android.golfer.R;
import com.tordeno.android.location.ApplicationPS;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static helpers shared by the screens: the API client, the signed-in member's ids, alerts, and
 * date, timestamp and dp conversions. Timestamps are epoch seconds.
 */
public class Common {

    /**
     * Built once by the synchronized getRetrofit and then shared by every service.
     */
    private static Retrofit retrofit;

    /**
     * The app's one API client. The context-free form uses the application.
     */
    public static Retrofit getRetrofit() {
        // Needs ApplicationPS.sharedInstance to be set, as it is after the application's onCreate.
        return getRetrofit(ApplicationPS.sharedInstance);
    }

    /**
     * The app's one API client: base URL R.string.api_base_url, Gson, callbacks on the main thread,
     * and every request carrying API_TIMESTAMP, API_KEY_ID and API_SIGNATURE. The headers are read
     * from the running application at request time, so the client holds no context.
     */
    public static synchronized Retrofit getRetrofit(Context context) {
        // Only the first caller's context is used, to read the base URL; contexts passed later are
        // ignored.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Reads the application at request time rather than capturing a context,
                        // so no activity is held by the client.
                        Context app = ApplicationPS.sharedInstance;
                        Request request = chain.request();
                        // header() replaces any header of the same name; the timestamp is in
                        // seconds, and a missing member id is sent as an empty string.
                        return chain.proceed(request.newBuilder()
                                .header("API_TIMESTAMP", String.valueOf(System.currentTimeMillis() / 1000L))
                                .header("API_KEY_ID", Objects.toString(getMemberID(app), ""))
                                .header("API_SIGNATURE", generateApiSignature(app, request, true))
                                .build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    /**
     * A fresh instance each call, so each id lookup reads the stored session again.
     */
    private static SecurePreferences session(Context context) {
        return new SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
    }

    /**
     * The signed-in member's id, or null when nobody is signed in.
     */
    public static String getMemberID(Context context) {
        // Read on every call, so a sign-in or sign-out shows up in the next request's headers.
        return session(context).getString("member_id");
    }

    /**
     * The signed-in member's club (client) id, or null when nobody is signed in.
     */
    public static String getClientID(Context context) {
        return session(context).getString("client_id");
    }

    /**
     * SHA-256 hex of the member id, the method and the URL path, one per line. With includeQuery
     * the query string is signed with the path.
     */
    public static String generateApiSignature(Context context, Request request, boolean includeQuery) {
        String path = request.url().encodedPath();
        // A URL without a query keeps the bare path even when includeQuery is true.
        if (includeQuery && request.url().encodedQuery() != null) {
            path += "?" + request.url().encodedQuery();
        }
        // e.g. member 42 and GET of /clients/7/photoalbums/0/photos?page=1&pageSize=10 gives the
        // three lines "42", "GET" and that path with its query.
        String text = getMemberID(context) + "\n" + request.method() + "\n" + path;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two lowercase hex digits per byte, so the 32-byte digest becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * One-button alert. onPositive runs on the button, onDismiss whenever the alert closes; either
     * may be null.
     */
    public static void showAlertDialog(Context context, String title, String message, String positive,
                                       Runnable onPositive, Runnable onDismiss) {
        showAlertDialog(context, title, message, positive, null, onPositive, null, onDismiss);
    }

    /**
     * Two-button alert (no negative button when negative is null). Each runnable may be null;
     * onDismiss runs whenever the alert closes, after a button too.
     */
    public static void showAlertDialog(Context context, String title, String message, String positive, String negative,
                                       Runnable onPositive, Runnable onNegative, Runnable onDismiss) {
        // Shown with R.style.AlertDialogTheme; each button and the dismiss listener run their
        // runnable only when it is not null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> run(onPositive))
                .setOnDismissListener(dialog -> run(onDismiss));
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> run(onNegative));
        }
        builder.show();
    }

    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * True for a string with something other than blanks in it.
     */
    public static boolean isStringValid(String string) {
        // e.g. null, "" and "   " give false, while " a " gives true.
        return string != null && !string.trim().isEmpty();
    }

    public static String formatTimestamp(String pattern, int timestamp) {
        // The int is epoch seconds, formatted in the device's time zone and locale.
        return formatDate(pattern, convertTimeStampToDate(timestamp));
    }

    public static String formatDate(String pattern, Date date) {
        // A new SimpleDateFormat each call, so callers on different threads share no format.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * True when both dates fall on the same calendar day in the device's time zone.
     */
    public static boolean getIsSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Year and day of year must both match, so 31 December and 1 January of the next year are
        // different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static int convertDateToTimestamp(Date date) {
        // Milliseconds divided by 1000, dropping the sub-second part.
        return (int) (date.getTime() / 1000L);
    }

    public static Date convertTimeStampToDate(int timestamp) {
        // Multiplying by 1000L is done in long, so 1,700,000,000 seconds becomes 1,700,000,000,000
        // ms without int overflow.
        return new Date(timestamp * 1000L);
    }

    public static int convertDpToPx(int dp, Context context) {
        // dp times the screen density, rounded to the nearest pixel: 16 dp at density 2.625 gives
        // 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
