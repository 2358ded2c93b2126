package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvedex.backend.Backend;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.ViewIdResources;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test support: the backend stand-in, waiting on the app's background work, and signing in through SignInActivity. */
public final class Screens {

    private Screens() {
    }

    /** Starts the backend and points the app at it (the system property for classes not loaded yet, the field for a reused sandbox). */
    static Backend startBackend() throws IOException {
        Backend backend = Backend.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("backend.baseUrl", backend.baseUrl());
        Record360SDK.baseUrl = backend.baseUrl();
        return backend;
    }

    /** A user's tap: only on a view that is shown and enabled. */
    public static void tap(View view) {
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's network calls finish on other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one (permission requests aside) and returns its intent. */
    static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for a dialog, returns its message text and forgets it (so the next call waits for the next one). */
    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return dialog;
    }

    static SignInActivity typeCredentials(String username, String password) {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((TextView) signIn.findViewById(ViewIdResources.edit_email_text)).setText(username);
        ((TextView) signIn.findViewById(ViewIdResources.edit_password_text)).setText(password);
        return signIn;
    }

    /** Signs in through the sign-in screen and returns the Home intent it starts. */
    static Intent signIn(String username, String password) {
        SignInActivity signIn = typeCredentials(username, password);
        signIn.findViewById(ViewIdResources.button_signin).performClick();
        return nextStarted(signIn, HomeActivity.class);
    }
}
