/*
 * Turns the command-line arguments into system properties and runs the ScreenRun test class
 * through JUnitCore, so the screen starts inside Robolectric's runner. Failure traces go to
 * stderr, and the exit code is 0 on success and 1 on any failure.
 */
package com.jd.lib.goodstuff.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.util.Arrays;

/**
 * The module's start: runs one screen in Robolectric, the stand-in API server answering from a
 * folder of response files. Arguments: SCREEN RESPONSE_FOLDER [EXTRA ...], each extra as
 * Screens.putExtra reads it.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) {
        System.setProperty("launch.screen", args[0]);
        System.setProperty("launch.responses", args.length > 1 ? args[1] : ".");
        // Extras are every argument from the third on, joined by newlines. Math.min(2,
        // args.length) keeps subList in range, so with one or two arguments the property joins
        // nothing.
        System.setProperty("launch.extras", String.join("\n", Arrays.asList(args).subList(Math.min(2, args.length), args.length)));
        Result result = new JUnitCore().run(ScreenRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
