package com.telvedex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.telvedex.app.ViewIds;
import com.telvedex.sdk.ui.SignInActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app from its launcher: splash, then the launch screen, then sign-in when nobody is signed in. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void splashLeadsToSignInWhenNoUserIsStored() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Intent launch = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Button signIn = launchActivity.findViewById(ViewIds.launch_sign_in);
        assertTrue(signIn.isEnabled());
        signIn.performClick();
        Intent next = shadowOf(launchActivity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }
}
