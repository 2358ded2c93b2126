/*
 * Callback with one method taking a Bitmap and one completion method.
 */
package app.capture.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
    void onComplete();
}
