/*
 * Runs detection on each bitmap it receives and forwards the result, with the elapsed
 * milliseconds, to a TimedFrameCallback. A null bitmap, or a detection that throws, gives a null
 * result, but the callback still fires with the timing.
 */
package app.capture.callback.frame

import android.graphics.Bitmap
import app.capture.callback.BitmapCallback
import com.norrilin.acuantimagepreparation.ImagePreparationController
import com.norrilin.acuantimagepreparation.model.CroppingData

class BitmapResultHandler(private val callback: TimedFrameCallback) : BitmapCallback {
    override fun onBitmap(bitmap: Bitmap?) {
        val startTime = System.currentTimeMillis()
        val result = bitmap?.let {
            val data = CroppingData().apply {
                image = it
            }
            try {
                ImagePreparationController.detect(data)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        callback.onFrame(result, System.currentTimeMillis() - startTime)
    }

    override fun onComplete() {
    }
}
