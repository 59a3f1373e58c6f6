/*
 * Checks under Robolectric that two startProgress calls with no endProgress between them share one
 * dialog. That dialog shows the later message, and endProgress dismisses it.
 */
package com.tordeno.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.tordeno.android.golfer.R;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogActivityTest {

    @Test
    public void progressStartedTwiceIsOneDialogUntilEnded() {
        ProgressDialogActivity activity = Robolectric.buildActivity(ProgressDialogActivity.class).setup().get();

        activity.startProgress("Loading...");
        activity.startProgress("Saving...");

        // The HashSet drops repeats, so one dialog listed twice still counts once, while two
        // distinct dialogs would give 2.
        assertEquals(1, new HashSet<>(ShadowDialog.getShownDialogs()).size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The second message replaced the first in the same dialog.
        assertEquals("Saving...", ((TextView) dialog.findViewById(R.id.progress_dialog_message)).getText().toString());

        activity.endProgress();
        assertFalse(dialog.isShowing());
    }
}
