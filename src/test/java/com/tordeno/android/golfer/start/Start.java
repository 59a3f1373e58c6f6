/*
 * Entry point that runs StartScenario through JUnitCore outside the surefire run, prints each
 * failure with its trace, and exits with status 0 on success or 1 otherwise, so the shell sees the
 * result.
 */
package com.tordeno.android.golfer.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: `mvn -q test-compile exec:exec@start -Dscreen=NAME [-Dscreenshot=FILE]`. Robolectric is the
 * host; StartScenario starts the club API stub and the screen NAME (see Screens). Not a test.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        // Any non-empty screenshot property asks for a PNG, and the graphics mode must be set
        // before runClasses starts the scenario.
        boolean screenshot = !System.getProperty("screenshot", "").isEmpty();
        // Drawing into a bitmap needs Robolectric's native graphics; without a screenshot the legacy mode does.
        System.setProperty("robolectric.graphicsMode", screenshot ? "NATIVE" : "LEGACY");
        Result result = JUnitCore.runClasses(StartScenario.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure + "\n" + failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "start: OK" : "start: FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
