/*
 * Gives subclass screens one non-cancelable AlertDialog with a message view. startProgress builds
 * it on first use and updates the message. endProgress dismisses the dialog and keeps it for the
 * next start.
 */
package com.tordeno.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tordeno.android.golfer.R;

/**
 * Base of the screens that block while they load or save: one modal progress dialog with a
 * message.
 */
public class ProgressDialogActivity extends AppCompatActivity {

    private AlertDialog progressDialog;
    private TextView progressMessage;

    /**
     * Shows the progress dialog with this message; when it already shows, only the message changes.
     */
    public void startProgress(String message) {
        if (progressDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.progress_dialog_view, null);
            progressMessage = view.findViewById(R.id.progress_dialog_message);
            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // only endProgress closes it.
            progressDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        }
        progressMessage.setText(message);
        progressDialog.show();
    }

    public void endProgress() {
        // Before any startProgress there is no dialog, and the call does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
