// Stands in for ExoMedia's VideoView (com.devbrackets.android:exomedia 4.x, not served): the members the app calls, over the platform VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        super.setOnPreparedListener(listener == null ? null : mediaPlayer -> listener.onPrepared());
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        super.setOnCompletionListener(listener == null ? null : mediaPlayer -> listener.onCompletion());
    }

    /**
     * Errors always count as handled towards the platform view, so it shows no dialog of its own;
     * the listener decides what the user sees.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        super.setOnErrorListener(listener == null ? null : (mediaPlayer, what, extra) -> {
            listener.onError(new Exception("Video playback error " + what + " (" + extra + ")"));
            return true;
        });
    }

    public void seekTo(long milliseconds) {
        super.seekTo((int) milliseconds);
    }

    /**
     * Stops playback and releases the player; the next setVideoURI opens the video again.
     */
    public void reset() {
        stopPlayback();
    }
}
