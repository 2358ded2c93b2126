/*
 * Robolectric tests of the home screen and the intro video screen, each run against a backend that
 * start creates and stop shuts down. Each test signs a user in through Screens, builds the
 * activity with Robolectric and then checks one of these: the dialog text, the stored preference,
 * which views are visible, the stored user's workflow id, or the activity started next.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.backend.Backend;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.RealmManager;

import io.realm.Realm;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** Home (feature cards, forced upload mode, start of an inspection, the user refresh) and the intro video. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // A new backend is started before every test, so each test begins from the same server
        // state; stop must run after every test to shut it down again.
        backend = Screens.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void homeShowsTheForcedUploadModeAndTheFeatureCards() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Screens.signIn("ann@harbor.example", "harbor-ann-1")).setup().get();
        // The workflow forces "online_wifi_uploads", which the settings store as the hybrid mode.
        assertEquals(home.getString(StringResources.upload_mode_changed_message,
                home.getString(StringResources.setting_upload_mode_hybrid)), Screens.dialogMessage());
        // The forced mode is checked twice: once as the dialog text and once as the raw value
        // saved under the settings key. A change to either the message or the stored enum name
        // fails here.
        assertEquals("UPLOAD_MODE_HYBRID", PreferenceManager.getDefaultSharedPreferences(home)
                .getString("com.telvedex.sdk.manager.setting_upload_mode", null));

        // Ann has the task feature: its card is shown, the promo is not.
        RecyclerView features = home.findViewById(ViewIdResources.features_view);
        assertEquals(View.VISIBLE, features.getVisibility());
        assertEquals(View.GONE, home.findViewById(ViewIdResources.new_features_title).getVisibility());
        // A RecyclerView creates its child views only during layout, so the list is measured and
        // laid out by hand before its first child is clicked.
        features.measure(0, 0);
        features.layout(0, 0, 1000, 1000);
        features.getChildAt(0).performClick();
        Screens.nextStarted(home, TasksActivity.class);

        home.findViewById(ViewIdResources.main_card_view).performClick();
        Screens.nextStarted(home, ReferenceCaptureActivity.class);
    }

    @Test
    public void userRefreshBringsBackTheServersWorkflow() {
        Intent homeIntent = Screens.signIn("bo@harbor.example", "harbor-bo-1");
        // Only create() runs on this first activity. It is used just to reach realmManager and set
        // the user's workflow to "20" before the second, fully set-up activity reads it.
        RealmManager realmManager = Robolectric.buildActivity(HomeActivity.class, homeIntent).create().get().realmManager;
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(r -> realmManager.getCurrentUser(r).setWorkflowId("20"));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        // Bo has no task feature: the promo is shown instead of the cards.
        assertEquals(View.VISIBLE, home.findViewById(ViewIdResources.new_features_title).getVisibility());
        assertEquals(View.GONE, home.findViewById(ViewIdResources.features_view).getVisibility());

        // The user's stored workflow id is expected to change from the "20" set above to "21",
        // which shows that the refresh replaced it with the server's value.
        Screens.waitFor(() -> {
            try (Realm realm = realmManager.openRealm()) {
                return "21".equals(realmManager.getCurrentUser(realm).getWorkflowId());
            }
        });
    }

    @Test
    public void aLoginTheBackendDroppedShowsTheExpiredLoginDialog() {
        Intent homeIntent = Screens.signIn("bo@harbor.example", "harbor-bo-1");
        // Logins are dropped after signing in but before Home is built, so the session Home starts
        // with is already unknown to the backend.
        backend.dropLogins();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Screens.waitFor(() -> home.getString(StringResources.expired_login_message).equals(Screens.dialogMessage()));
    }

    @Test
    public void introVideoMarksTheUserAndEndsWithThePlayback() {
        Screens.signIn("ann@harbor.example", "harbor-ann-1");
        // The url extra is built from the backend's base url; later the test only checks that the
        // video view's URI ends with the file path.
        IntroVideoActivity intro = Robolectric.buildActivity(IntroVideoActivity.class, new Intent()
                .putExtra("com.telvedex.sdk.ui.IntroVideoActivity.url", backend.baseUrl() + "/files/intro.mp4")).setup().get();
        // The user is already marked as having watched the video once setup finishes, before any
        // playback event fires.
        try (Realm realm = intro.realmManager.openRealm()) {
            assertTrue(intro.realmManager.getCurrentUser(realm).watchedIntroVideo());
        }
        ShadowVideoView video = shadowOf((android.widget.VideoView) intro.findViewById(ViewIdResources.video_media_player));
        assertTrue(String.valueOf(video.getVideoURIString()).endsWith("/files/intro.mp4"));

        // A player error shows the error dialog but leaves the screen open; only the completion
        // callback below makes the activity finish.
        video.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(intro.getString(StringResources.error_intro_video_message), Screens.dialogMessage());
        assertFalse(intro.isFinishing());

        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertTrue(intro.isFinishing());
    }
}
