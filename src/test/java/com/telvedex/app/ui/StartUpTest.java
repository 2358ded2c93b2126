/*
 * Runs the launcher flow under Robolectric and checks which activity each screen starts next,
 * reading the Intent from the activity's shadow. LaunchActivity goes to sign-in or straight to
 * HomeActivity depending on whether a user has been switched in through RealmManager.
 */
package com.telvedex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.telvedex.app.ViewIds;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.ui.HomeActivity;
import com.telvedex.sdk.ui.SignInActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app from its launcher: splash, then the launch screen, then sign-in when nobody is signed in. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void splashLeadsToSignInWhenNoUserIsStored() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash screen starts LaunchActivity after a delay, and 900 ms of main-looper time is
        // enough for that start to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Intent launch = shadowOf(splash).getNextStartedActivity();
        // Only the component class name is compared, so the Intent's extras and flags are not
        // checked.
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Button signIn = launchActivity.findViewById(ViewIds.launch_sign_in);
        assertTrue(signIn.isEnabled());
        signIn.performClick();
        Intent next = shadowOf(launchActivity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchGoesHomeWhenAUserIsStored() {
        // The user must be switched in before LaunchActivity is built, because the activity
        // decides where to go as it starts.
        RealmManager realmManager = new RealmManager(RuntimeEnvironment.getApplication(),
                new StorageManager(RuntimeEnvironment.getApplication()));
        realmManager.switchUser(new User("7", "3", "ann", "w1", null, null, "token"));

        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launchActivity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting HomeActivity, LaunchActivity finishes itself.
        assertTrue(launchActivity.isFinishing());
    }
}
