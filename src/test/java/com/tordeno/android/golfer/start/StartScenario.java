/*
 * Drives one app screen inside Robolectric for the start command. The StubServer rule brings up
 * the club API stub, Session writes the signed-in member, and Screens supplies the activity class,
 * intent and load condition for the screen property. Wait then pumps the main looper until that
 * condition holds. Afterwards the visible view tree of the window and of every showing dialog is
 * printed, and a PNG is written if the screenshot property names a file.
 */
package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Run by Start (not by surefire): opens one screen against the club API stub and prints what shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScenario {

    /**
     * The rule starts the stub before start() runs and stops it afterwards, even when the test
     * fails.
     */
    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen", "");
        Screens.Screen screen = Screens.get(name);
        // The session is written before setup(), so it is already in place while the activity is
        // created and resumed.
        Session.signIn(RuntimeEnvironment.getApplication());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen.activity, screen.intent(RuntimeEnvironment.getApplication()));
        // setup() runs create, start, post-create, resume and visible, so the decor view is
        // attached and laid out before anything is printed.
        Activity activity = controller.setup().get();
        // The screen gets twenty seconds to load; past that Wait throws an AssertionError and the
        // run reports FAILED.
        Wait.until(() -> screen.loaded(activity), 20000);
        screen.afterLoad(activity);
        System.out.println("screen " + name + ": " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), 0);
        // Dialogs that were shown and later dismissed are still listed, so only those still
        // showing are printed, one level indented.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), 1);
            }
        }
        String file = System.getProperty("screenshot", "");
        if (!file.isEmpty()) {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and root.draw needs the native
            // graphics mode that Start selects whenever this property is set.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(file))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + new File(file).getAbsolutePath());
        }
    }

    /** Prints the visible views, one a line, with their ids and texts. */
    static void print(View view, int depth) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String type = view.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full class name is printed instead.
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(type.isEmpty() ? view.getClass().getName() : type);
        // ids the app names are resource ids (0x7f...); generated ones are small numbers without a name
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are escaped so each view stays on a single output line.
            line.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
