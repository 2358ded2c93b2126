// Stands in for ExoMedia's OnErrorListener (com.devbrackets.android:exomedia 4.x, not served).
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /**
     * @return true if the error was handled
     */
    boolean onError(Exception e);
}
