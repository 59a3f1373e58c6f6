/*
 * Polls a condition while draining the paused main looper, so work that background threads post
 * there, such as network callbacks, runs as it would on a device. alert builds on until to find a
 * showing alert dialog by its exact message text.
 */
package com.tordeno.android.golfer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

/** Waits as a device would: runs the paused main looper until the condition holds; other threads post to it. */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        until(condition, 10000);
    }

    public static void until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idling before each check runs any posted work first, so a condition that is already
            // met returns at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition met on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The showing alert with this message, once it shows. */
    public static AlertDialog alert(String message) {
        // A one-element array lets the lambda hand back the dialog it found.
        AlertDialog[] found = new AlertDialog[1];
        until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && dialog instanceof AlertDialog && text != null
                        && message.equals(text.getText().toString())) {
                    found[0] = (AlertDialog) dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
