/*
 * Decorates another face Detector: each frame given to detect() is first converted into a bitmap,
 * rotated by 270 degrees and kept in bitmap. The same frame then goes unchanged to the wrapped
 * detector, and its faces are returned. Focus, readiness and release calls are passed through to
 * that wrapped detector.
 */
package com.norrilin.acuantfacecapture.detector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.Face
import java.io.ByteArrayOutputStream

/**
 * Wraps a face detector and keeps each incoming frame as a rotated bitmap.
 */
class FaceDetector(private val mDelegate: Detector<Face>) :
    Detector<Face>() {
    /**
     * Replaced on every frame passed to detect(), so it always holds the most recent frame.
     */
    var bitmap: Bitmap? = null
        private set

    /**
     * At 270 degrees the sides swap, so a 640x480 source yields a 480x640 bitmap; the last
     * argument asks for filtered sampling.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    override fun detect(frame: Frame): SparseArray<Face> {
        val supportedImageFormat: Int
        supportedImageFormat = ImageFormat.NV21
        val out = ByteArrayOutputStream()
        val metadata = frame.metadata
        val width = metadata.width
        val height = metadata.height
        // The grayscale buffer is read as NV21 with default strides, so its layout must match the
        // frame's own width and height.
        val yuv: YuvImage =
            YuvImage(frame.grayscaleImageData.array(), supportedImageFormat, width, height, null)
        yuv.compressToJpeg(
            Rect(
                0,
                0,
                width,
                height
            ), 100, out
        )
        val data = out.toByteArray()
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // The bitmap is stored before detection returns, so whatever handles these results can
        // read the matching image.
        bitmap = rotateBitmap(bitmap as Bitmap, 270f)
        return mDelegate.detect(frame)
    }

    override fun isOperational(): Boolean {
        return mDelegate.isOperational()
    }

    override fun setFocus(i: Int): Boolean {
        return mDelegate.setFocus(i)
    }

    override fun release() {
        mDelegate.release()
        super.release()
    }
}
