/*
 * A ConstraintLayout that wraps an ExoMedia VideoView with a play button, a seek bar, time labels
 * and a strip of nine scrubber thumbnails. setPath loads the URI and registers the prepared and
 * completion callbacks. When the video is prepared, onVideoPrepared reveals the controls, sizes
 * the seek bar from the duration, may start playback, and for a new path starts a background
 * Observable whose frames replace nine placeholder spinners on the main thread. While playing, a
 * chain of UpdateSeekBar runnables moves the seek bar. hideScrubImages and setAutoPlay are read
 * when the video is prepared, and setCompletionListener is read inside setPath, so each must be
 * called before those points.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.telvedex.sdk.DrawableIds;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.utils.LocalizationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FrameGrabber;

public class VideoPlayer extends ConstraintLayout {
    /**
     * Kept from initialize so views can be created later, when the spinners and thumbnail
     * ImageViews are built.
     */
    private Context context;
    /**
     * The path whose thumbnails were last requested. Preparing the same path again skips reloading
     * them.
     */
    private String scrubImagePathOrUrl;
    /**
     * The subscription of the current thumbnail load. Disposing it makes the isDisposed checks in
     * createScrubFrames end the grab loop early.
     */
    private Disposable scrubImagesDisposable;

    private TextView curSeekTimeText;
    private SeekBar seekBar;
    private ImageButton playButton;
    private VideoView player;
    private LinearLayout scrubImages;
    private ProgressBar downloadProgress;

    private OnCompletionListener completionListener;

    /**
     * The most recently posted tick. Each tick stores its successor here before posting it, so
     * removeCallbacks in onStartTrackingTouch can find the pending one.
     */
    private UpdateSeekBar updateSeekBar;

    /**
     * These three flags are all reset to false in initialize.
     */
    private boolean shouldHideScrubImages;
    private boolean shouldHidePlayPauseInitially;
    private boolean autoPlay;

    /**
     * Re-posts itself every 100 ms to move the seek bar with playback, and stops once
     * player.isPlaying() is false.
     */
    private class UpdateSeekBar implements Runnable {

        private final VideoView player;
        private final SeekBar seekBar;

        UpdateSeekBar(VideoView player, SeekBar seekBar) {
            this.player = player;
            this.seekBar = seekBar;
        }

        @Override
        public void run() {
            // Nothing is re-posted once playback is paused or finished, so the chain ends by
            // itself.
            if (player != null && player.isPlaying()) {
                seekBar.setProgress((int) player.getCurrentPosition());
                updateSeekBar = new UpdateSeekBar(player, seekBar);
                seekBar.postDelayed(updateSeekBar, 100);
            }
        }
    }

    public VideoPlayer(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    /**
     * Emits nine scrubber frames for the given path, each with its order number.
     *
     * Local files ("file" URIs) are decoded with FFmpeg; for anything else the
     * frames carry no bitmap and the seek bar gets the plain progress drawable.
     */
    private void createScrubFrames(String pathOrUrl, ObservableEmitter emitter) throws Exception {
        // First check to see if path is actually a URL
        Uri uri = Uri.parse(pathOrUrl);
        // Only strings that begin with "file" are decoded locally. Any other string, such as a
        // remote URL, takes the placeholder branch below.
        if (pathOrUrl.startsWith("file")) {

            // Nine matches the nine placeholder slots built in onSubscribe and the orders 0 to 8
            // that handleScrubberFrame expects.
            int numberOfFrames = 9;
            AndroidFrameConverter androidFrameConverter = new AndroidFrameConverter();
            if (uri != null && uri.getPath() != null) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(file);
                    try {
                        grabber.start();
                        long frames = grabber.getLengthInVideoFrames();
                        // Integer division spreads the frames evenly. For example, 300 video
                        // frames give 33, so frames 0, 33, …, 264 are grabbed. With fewer than
                        // nine frames the step is 0 and frame 0 is grabbed each time.
                        int skipAhead = (int) (frames / numberOfFrames);
                        if (grabber.hasVideo()) {
                            int frameCount = 0;
                            // The loop also stops as soon as the subscriber is disposed, which
                            // happens when a different path starts loading.
                            for (int x = 0; x < numberOfFrames && !emitter.isDisposed(); x++) {
                                grabber.setFrameNumber(frameCount);
                                grabber.setVideoFrameNumber(frameCount);
                                final Bitmap image = androidFrameConverter.convert(grabber.grabImage());
                                // An immutable RGB_565 copy is emitted. It uses two bytes per
                                // pixel.
                                final Bitmap copy = image.copy(Bitmap.Config.RGB_565, false);
                                emitter.onNext(new ScrubberFrame(copy, x));
                                frameCount += skipAhead;
                                if (frameCount > frames) {
                                    frameCount = (int) frames - 1;
                                }
                            }
                            timber.log.Timber.i("Finished loading scrub frames for %s", pathOrUrl);
                        }
                    } catch (FrameGrabber.Exception exception) {
                        timber.log.Timber.e(exception, "Could not grab scrubber frames");
                        // Passed on so the subscriber shows the simple scrubber instead
                        if (!emitter.isDisposed()) {
                            // Once the subscription is disposed no one is listening, so the
                            // exception is only logged and then dropped.
                            throw exception;
                        }
                    } finally {
                        // Runs on success, on error and on early exit, so the native grabber is
                        // always released.
                        grabber.release();
                    }
                } else {
                    // Nothing is emitted for a missing file, so the placeholder spinners remain in
                    // place.
                    timber.log.Timber.w("Could not get scrub frames for file %s", pathOrUrl);
                }
            }
            // Also reached after a disposed loop or when the URI has no path.
            emitter.onComplete();
        } else {
            // Just fill in so there is a placeholder frame for each view
            for (int x = 0; x < 9; x++) {
                // Frames with a null bitmap still replace each placeholder, leaving empty
                // ImageViews.
                emitter.onNext(new ScrubberFrame(null, x));
            }
            emitter.onComplete();

            // This method runs on the newThread scheduler, so the drawable change is posted to the
            // seek bar's UI thread.
            seekBar.post(() -> seekBar.setProgressDrawable(getResources().getDrawable(DrawableIds.seek_bar)));
        }
    }

    private void onPlayClicked(View view) {
        // Clicks while already playing are ignored.
        if (!player.isPlaying()) {
            playButton.setVisibility(View.GONE);
            playButton.setEnabled(false);
            player.start();
            // Starts the tick chain that moves the seek bar.
            updateSeekBar = new UpdateSeekBar(player, seekBar);
            seekBar.postDelayed(updateSeekBar, 100);
        }
    }

    /**
     * Triggered by tapping the video. The tick chain stops at its next run because isPlaying() is
     * then false.
     */
    private void onPauseClicked(View view) {
        if (player.isPlaying()) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setEnabled(true);
            player.pause();
        }
    }
    private Observable<ScrubberFrame> getScrubImages(String pathOrUrl) {
        // A cold Observable, so createScrubFrames runs once per subscription. Anything it throws
        // is delivered to onError.
        return Observable.create(emitter -> createScrubFrames(pathOrUrl, emitter));
    }

    /**
     * Called by the prepared listener with the path that setPath captured.
     */
    private void onVideoPrepared(String path) {
        // Wait until the video is prepared before updating these views
        if (shouldHidePlayPauseInitially) {
            playButton.setVisibility(View.GONE);
            playButton.setEnabled(false);
        } else {
            playButton.setVisibility(View.VISIBLE);
            playButton.setEnabled(true);
        }

        if (shouldHideScrubImages) {
            seekBar.setVisibility(View.GONE);
        } else {
            scrubImages.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            // The range is in milliseconds, matching getCurrentPosition. The time labels divide by
            // 1000, so 125000 ms shows as 125 seconds.
            seekBar.setMax((int) player.getDuration());
            seekBar.setEnabled(true);
            TextView totalTime = (TextView)findViewById(ViewIdResources.total_duration_time);
            totalTime.setText(LocalizationUtils.getDurationString(player.getDuration() / 1000));

            // Thumbnails are reloaded only when the path differs from the last one loaded.
            if (scrubImagePathOrUrl == null || !scrubImagePathOrUrl.equals(path)) {
                scrubImagePathOrUrl = path;
                // Cancels any load still running for the previous path before starting the new
                // one.
                if (scrubImagesDisposable != null) {
                    scrubImagesDisposable.dispose();
                }
                // Frames are extracted off the main thread and observed on it, because
                // handleScrubberFrame changes views.
                getScrubImages(path)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ScrubberFrame>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Stored so that the next new path can cancel this load.
                                scrubImagesDisposable = d;
                                // Clears the thumbnails left from the previous path.
                                scrubImages.removeAllViews();

                                // One progress indicator for each picture
                                for (int x = 0; x < 9; x++) {
                                    ProgressBar temp = new ProgressBar(context);
                                    // A width of 0, a height of -1 (MATCH_PARENT) and a weight of
                                    // 1 give nine slots of equal width.
                                    temp.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                                    temp.setIndeterminate(true);
                                    // handleScrubberFrame and showSimpleScrubber find each
                                    // placeholder by this tag.
                                    temp.setTag("ScrubberFrame" + String.valueOf(x));
                                    int visibility = View.INVISIBLE;
                                    // Only the middle spinner is visible at first. The others are
                                    // revealed one by one as frames arrive.
                                    if (x == 4) {
                                        visibility = View.VISIBLE;
                                    }
                                    temp.setVisibility(visibility);
                                    scrubImages.addView(temp, x);
                                }
                            }

                            @Override
                            public void onNext(ScrubberFrame frame) {
                                handleScrubberFrame(frame);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                timber.log.Timber.e(throwable, "Unable to load scrub frames");
                                // Every slot still showing a spinner gets an empty ImageView in
                                // its place.
                                showSimpleScrubber();
                            }

                            // Nothing to do here, because each placeholder has already been
                            // replaced as its frame arrived.
                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }

        if (autoPlay) {
            player.start();
            updateSeekBar = new UpdateSeekBar(player, seekBar);
            seekBar.postDelayed(updateSeekBar, 100);
        }

        // Hides the spinner that setPath or reset showed.
        downloadProgress.setVisibility(View.GONE);
    }

    /**
     * Swaps the placeholder at the frame's slot for an ImageView holding its bitmap, which may be
     * null.
     */
    private void handleScrubberFrame(ScrubberFrame scrubberFrame) {
        // Remove the progress indicator
        View frameProgress = scrubImages.findViewWithTag("ScrubberFrame" + String.valueOf(scrubberFrame.order));
        if (frameProgress != null) {
            scrubImages.removeView(frameProgress);
        } else {
            timber.log.Timber.w("Error removing scrubber progress placeholder");
        }
        // To incrementally update the ui, only show indicator for the next ui
        if (scrubberFrame.order >= 4 && scrubberFrame.order < 8) {
            View nextProgress = scrubImages.findViewWithTag("ScrubberFrame" + String.valueOf(scrubberFrame.order + 1));
            if (nextProgress != null) {
                nextProgress.setVisibility(View.VISIBLE);
            } else {
                timber.log.Timber.w("Error showing next scrubber progress placeholder");
            }
        }

        // Add the frame
        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        img.setImageBitmap(scrubberFrame.bitmap);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Frames arrive in increasing order, and each placeholder was just removed from this
        // index, so the image lands in its own slot.
        scrubImages.addView(img, scrubberFrame.order);
        scrubImages.requestLayout();
    }

    private void initialize(Context context) {
        this.context = context;

        // Inflates the layout into this view. The lookups below depend on it.
        inflate(context, LayoutIds.video_player, this);
        player = (VideoView) findViewById(ViewIdResources.video_media_player);
        curSeekTimeText = (TextView)findViewById(ViewIdResources.current_seek_time);
        seekBar = (SeekBar) findViewById(ViewIdResources.video_media_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean isFromUser) {
                // Only user drags seek the player. The ticks' own setProgress calls must not seek
                // back.
                if (isFromUser) {
                    player.seekTo(position);
                }
                // The current-time label is left alone while scrub images are hidden.
                if (!shouldHideScrubImages) {
                    curSeekTimeText.setText(LocalizationUtils.getDurationString(position / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the ticks during a drag so they do not overwrite the thumb position.
                seekBar.removeCallbacks(updateSeekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarted after the drag. The chain ends on its own at the first tick if the
                // player.isPlaying() check fails.
                updateSeekBar = new UpdateSeekBar(player, seekBar);
                seekBar.postDelayed(updateSeekBar, 100);
            }
        });

        shouldHideScrubImages = false;
        shouldHidePlayPauseInitially = false;
        autoPlay = false;
        // The controls stay disabled and hidden until onVideoPrepared enables them.
        seekBar.setEnabled(false);
        playButton = (ImageButton) findViewById(ViewIdResources.video_media_play_pause);
        playButton.setOnClickListener(view -> onPlayClicked(view));
        playButton.setEnabled(false);
        player.setOnClickListener(view -> onPauseClicked(view));
        scrubImages = (LinearLayout) findViewById(ViewIdResources.scrub_images);
        downloadProgress = (ProgressBar)findViewById(ViewIdResources.download_progress);

        playButton.setVisibility(View.INVISIBLE);
        scrubImages.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The default completion handling shows the play icon, rewinds the seek bar and reloads the
     * same URI so the video can be played again.
     */
    private void onPlaybackCompleted(String path) {
        playButton.setImageResource(DrawableIds.ic_play);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        playButton.setEnabled(false);
        player.reset();
        player.setVideoURI(Uri.parse(path));
    }

    /**
     * Carries one thumbnail. The bitmap is null for placeholders, and order is the slot from 0 to
     * 8.
     */
    private class ScrubberFrame {
        ScrubberFrame(Bitmap bitmap, int order) {
            this.bitmap = bitmap;
            this.order = order;
        }

        Bitmap bitmap;
        int order;
    }

    /**
     * Walks the slots in increasing order so that the insertion indexes in handleScrubberFrame
     * line up. Slots already holding thumbnails are left as they are.
     */
    private void showSimpleScrubber() {
        for (int x = 0; x < 9; x++) {
            if (scrubImages.findViewWithTag("ScrubberFrame" + String.valueOf(x)) != null) {
                handleScrubberFrame(new ScrubberFrame(null, x));
            }
        }
    }

    /**
     * The default value is false. If true, the scrub images will be hidden
     */
    public void hideScrubImages(boolean shouldHide) {
        // Read in onVideoPrepared and onProgressChanged, so set it before the video is prepared.
        shouldHideScrubImages = shouldHide;
    }

    /**
     * Shows the download spinner and reloads the URI, but unlike setPath it registers no listeners
     * itself.
     */
    public void reset(String path) {
        downloadProgress.setVisibility(View.VISIBLE);
        player.reset();
        player.setVideoURI(Uri.parse(path));
    }

    public void setAutoPlay(boolean autoPlay) {
        // Auto-play also hides the play button at first, since playback starts without it.
        this.autoPlay = autoPlay;
        this.shouldHidePlayPauseInitially = autoPlay;
    }

    /**
     * Set your own onComplete listener. By default we already handle it, so only call this
     * if you want to override
     */
    public void setCompletionListener(OnCompletionListener listener) {
        // Read only inside setPath, so it has no effect unless set before setPath is called.
        completionListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setPath(String path) {
        downloadProgress.setVisibility(View.VISIBLE);
        player.setVideoURI(Uri.parse(path));
        // The lambdas capture this path, which onVideoPrepared and onPlaybackCompleted later use.
        player.setOnPreparedListener(() -> onVideoPrepared(path));

        if (completionListener == null) {
            player.setOnCompletionListener(() -> onPlaybackCompleted(path));
        } else {
            player.setOnCompletionListener(completionListener);
        }
    }
}
