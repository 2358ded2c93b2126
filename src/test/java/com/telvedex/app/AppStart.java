/*
 * Brings up a Backend seeded from a JSON file, publishes its base URL through a system property,
 * and walks the app from SplashScreenActivity through LaunchActivity to SignInActivity. Each next
 * activity is built from the Intent that the previous one started. At each screen, picture lays
 * the decor view out at 1080 by 1920 and saves it as a PNG.
 */
package com.telvedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.telvedex.app.ui.LaunchActivity;
import com.telvedex.app.ui.SplashScreenActivity;
import com.telvedex.backend.Backend;
import com.telvedex.sdk.ui.SignInActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric the way Android does (the Application from the manifest, then
 * the launcher activity and the screens it opens) against the backend stand-in on 127.0.0.1, and
 * writes a picture of each screen to target/screens. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // The base URL is read back from the running backend, so no port is fixed; setting the
        // property here, before any activity is built, makes it visible from the start.
        backend = Backend.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("backend.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        // The backend is held in a static field for the whole class, so it is stopped once after
        // the test.
        backend.stop();
    }

    @Test
    public void start() throws IOException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        picture(splash, "1-splash");
        // Advancing the main looper's clock 900 ms lets the splash screen's delayed start of the
        // next activity fire; the Intent is then taken from the splash activity's shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));

        Intent launchIntent = shadowOf(splash).getNextStartedActivity();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launchIntent).setup().get();
        picture(launch, "2-launch");
        // The click starts the next activity, whose Intent is read from LaunchActivity's shadow.
        launch.findViewById(ViewIds.launch_sign_in).performClick();

        Intent signInIntent = shadowOf(launch).getNextStartedActivity();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        picture(signIn, "3-sign-in");
    }

    private static void picture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The view tree is measured and laid out explicitly at exactly 1080 x 1920 before drawing,
        // so every screen is captured at the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs also creates any missing parent, and its result is ignored when the directory
        // already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
