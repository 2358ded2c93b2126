/*
 * Delays autocomplete filtering by an amount that shrinks as the typed text grows, and shows an
 * optional progress bar while a filter runs. performFiltering does not filter at once; it posts a
 * delayed message to mHandler. The handler later shows the progress bar and runs the parent's
 * filtering, and onFilterComplete hides the bar again. onCreateInputConnection copies the hint of
 * an enclosing TextInputLayout into the editor info when no hint is set.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Autocomplete text view that delays filtering depending on the length of the
 * entered text and passes the TextInputLayout hint to the input connection.
 */
public class AutocompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Runs the deferred filter on the thread this view was created on; msg.obj carries the text
     * and msg.arg1 the key code, which stays 0 because performFiltering posts with
     * obtainMessage(100, text).
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Calling the superclass directly keeps the delayed message from re-entering the
            // overridden performFiltering and scheduling itself again.
            AutocompleteTextView.super.performFiltering((CharSequence)msg.obj, msg.arg1);
        }
    };
    private ProgressBar progressBar;

    public AutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the hint of a parent TextInputLayout on the editor info
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // The hint is filled only when a connection exists and no hint was already set, so an
        // explicit hint is kept.
        if (ic != null && outAttrs.hintText == null) {
            ViewParent parent = getParent();
            // Only the direct parent is checked.
            if (parent instanceof TextInputLayout) {
                outAttrs.hintText = ((TextInputLayout) parent).getHint();
            }
        }
        return ic;
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Any pending filter is cancelled first, so only the last keystroke within the delay
        // window triggers a filter.
        mHandler.removeMessages(100);
        if (text != null) {
            int length = text.length();
            // Null or empty text schedules nothing, and the earlier removal means no filter runs
            // at all.
            if (length > 0) {
                Message msg = mHandler.obtainMessage(100, text);
                // Integer division: 1 character waits 2000 ms, 4 characters wait 500 ms, and more
                // than 2000 characters wait 0 ms.
                mHandler.sendMessageDelayed(msg, 2000 / length);
            }
        }
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
