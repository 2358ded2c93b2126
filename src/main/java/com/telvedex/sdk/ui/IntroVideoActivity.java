/*
 * Plays an intro video from a URL in the launching intent and finishes when the video completes or
 * the user skips. onCreate injects dependencies, binds views and opens a Realm kept for the
 * activity's life. It also sets the player to auto-play and to end on completion. onResume
 * registers the error listener, loads the URL and marks the current user as having watched the
 * intro. A player error shows a dialog that cannot be cancelled: retry resets the player to the
 * same URL, and skip ends the activity the same way as the skip button.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;

import timber.log.Timber;

import io.realm.Realm;

import javax.inject.Inject;

public class IntroVideoActivity extends AppCompatActivity {

    @BindView(ViewIdResources.skip_button)
    AppCompatButton skipButton;

    @Inject
    AnalyticsTracker analyticsManager;
    @Inject
    RealmManager realmManager;

    private String videoUrl;
    private VideoPlayer videoPlayer;

    private Realm realm;

    private void displayVideoError() {
        // The dialog is shown only while the activity is not finishing; otherwise the error is
        // logged.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getString(StringResources.error_intro_video_title));
            builder.setMessage(getString(StringResources.error_intro_video_message));
            builder.setPositiveButton(getString(StringResources.ok), (dialog, which) -> retryVideo(dialog, which));
            builder.setNegativeButton(getString(StringResources.skip), (dialog, which) -> onSkipClicked(dialog, which));
            builder.show();
        } else {
            Timber.e(new Throwable("IntroVideoActivity was finishing; could not display video error"));
        }
    }

    /**
     * handles the retry button on the video error dialog.
     */
    private void retryVideo(DialogInterface dialogInterface, int i) {
        videoPlayer.reset(videoUrl);
    }

    /**
     * Handles the skip button on the video error dialog.
     */
    private void onSkipClicked(DialogInterface dialogInterface, int i) {
        endVideo();
    }

    /**
     * Handles errors from the {@link VideoPlayer}.
     */
    private boolean onPlayerError(Exception e) {
        Timber.d(e, "Error with intro video player");
        displayVideoError();
        return false;
    }

    private void markIntroVideoWatched(Realm realm) {
        realmManager.getCurrentUser(this.realm).setWatchedIntroVideo(true);
    }

    @OnClick(ViewIdResources.skip_button)
    void endVideo() {
        // The skip button, the dialog's skip choice and video completion all come through here, so
        // each of them logs a "Skip Intro" button press.
        analyticsManager.trackButtonPress("Skip Intro", null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so realmManager and analyticsManager are set
        // before anything else in this method uses them.
        AppComponentHolder.getComponent().injectIntroVideoActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_intro_video);
        ButterKnife.bind(this);

        // Kept open until onDestroy for the watched-flag transaction in onResume.
        realm = realmManager.openRealm();

        videoPlayer = findViewById(ViewIdResources.video_player);
        videoPlayer.hideScrubImages(true);
        videoPlayer.setAutoPlay(true);
        videoPlayer.setCompletionListener(this::endVideo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm only if it is still open.
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, together with reloading the path from the intent; a missing
        // extra passes null to setPath.
        videoPlayer.setErrorListener(e -> onPlayerError(e));
        Intent intent = getIntent();
        if (null != intent) {
            videoUrl = intent.getStringExtra("com.telvedex.sdk.ui.IntroVideoActivity.url");
            Timber.e("setting intro vid url to %s", videoUrl);
            videoPlayer.setPath(videoUrl);
        }

        // Marks the video watched on every resume, before playback ends, so leaving early still
        // counts as watched.
        realm.executeTransaction(realm -> markIntroVideoWatched(realm));
    }
}
