// Stands in for ExoMedia's OnPreparedListener (com.devbrackets.android:exomedia 4.x, not served).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
