// Stands in for ExoMedia's OnCompletionListener (com.devbrackets.android:exomedia 4.x, not served).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
