package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The screens the start command opens, by NAME: the intent the app's missing menu would send, from the stub's data. */
final class Screens {

    private Screens() {
    }

    abstract static class Screen {
        final Class<? extends Activity> activity;

        Screen(Class<? extends Activity> activity) {
            this.activity = activity;
        }

        /** The intent with its extras. */
        Intent intent(Context ctx) {
            return new Intent(ctx, activity);
        }

        /** True once the screen's loading has ended. */
        abstract boolean loaded(Activity activity);

        /** What a person would do next to show the job, if anything (a tap, a tab). */
        void afterLoad(Activity activity) {
        }
    }

    static Screen get(String name) {
        switch (name) {
            default:
                throw new IllegalArgumentException("unknown screen '" + name + "'");
        }
    }
}
