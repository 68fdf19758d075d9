/*
 * The JUnit test that Launcher runs. It starts the local API server, builds the named activity
 * with its extras, and idles the main looper until the server has seen a request and half a second
 * more. It then prints the view tree and draws the window into a PNG under target/screens, drawing
 * twice so that images which fade in are captured at their final state. The server is stopped in
 * finally, whatever step fails.
 */
package com.jd.lib.goodstuff.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.weltetia.standin.ApiStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the screen that Launcher names (system properties launch.screen, launch.responses,
 * launch.extras: one extra a line) in Robolectric, prints its views and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = LauncherApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRun {
    @Test
    public void run() throws Exception {
        String screen = System.getProperty("launch.screen");
        // Started before the activity is built, so the host property it sets is already in place
        // when the screen builds its first requests.
        ApiStandInServer server = Screens.startServer(new File(System.getProperty("launch.responses")));
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Class<? extends Activity> activityClass = Screens.activityClass(context, screen);
            Intent intent = new Intent(context, activityClass);
            // A missing property gives the empty default, which splits into one blank item; the
            // trim check skips it.
            for (String extra : System.getProperty("launch.extras", "").split("\n")) {
                if (!extra.trim().isEmpty()) {
                    Screens.putExtra(intent, extra.trim());
                }
            }
            // setup() takes the activity through create, start, resume and visible, so the views
            // are laid out and have sizes before the dump and the drawing.
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            // the requests the start made, and their answers on the main thread
            Screens.waitFor(() -> false == server.getRequests().isEmpty());
            // After the first request shows up, another half second of looper idling lets further
            // answers and their UI work land. This waitFor call returns once the clock passes
            // settle, and each wait is capped at 5 s.
            long settle = System.currentTimeMillis() + 500;
            Screens.waitFor(() -> System.currentTimeMillis() > settle);

            View root = activity.getWindow().getDecorView();
            StringBuilder views = new StringBuilder();
            Screens.dump(root, "", views);
            System.out.println(views);
            File png = new File("target/screens/" + screen + ".png");
            png.getParentFile().mkdirs();
            // Math.max(1, ...) keeps createBitmap from getting a zero width or height when the
            // window was never measured.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            // Fresco's fade-in starts at an image's first draw and runs on the main looper's clock
            root.draw(new Canvas(bitmap));
            // The first draw starts the fades. The 500 ms of idling and the one-second advance of
            // the main looper's clock then run them to the end before the second draw.
            long decoded = System.currentTimeMillis() + 500;
            Screens.waitFor(() -> System.currentTimeMillis() > decoded);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // eraseColor(0) clears the half-faded first pass, so the saved picture holds only the
            // second draw.
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Reports the activity left on screen, marked when it is finishing, every request the
            // server saw, and the PNG path.
            System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "")
                    + ", requests: " + server.getRequests() + ", picture: " + png.getPath());
        } finally {
            server.stop();
        }
    }
}
