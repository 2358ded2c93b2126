/*
 * Builds a face detection pipeline around one tracked face and turns each update into a FaceEvent
 * for the listener. Construction wires a platform face detector into the bitmap-keeping
 * FaceDetector, with a LargestFaceFocusingProcessor that feeds this tracker; create() hands back
 * that detector. Each update judges the face against the latest kept bitmap for size, framing,
 * head angle and movement. While the position stays good, a Handler counts remainingSeconds down
 * once a second, and that count is shared with the update path under a lock on the tracker.
 */
package com.norrilin.acuantfacecapture.detector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor
import com.norrilin.acuantfacecapture.model.FaceEvent
import com.norrilin.acuantfacecapture.model.FaceState
import java.lang.ref.WeakReference

/**
 * Tracks the largest face, reports its state to the listener and counts down
 * while the face stays in a good position.
 */
class FaceTracker private constructor(
    context: Context,
    private val listener: FaceListener?,
    private val countSeconds: Int
) :
    Tracker<Face>() {
    /**
     * Last face position seen by isFaceMoved; it is null before the first check, so that first
     * check never reports movement.
     */
    private var lastCenter: Point? = null
    private var countingDown = false
    private var handler: Handler? = null
    private val landmarks: MutableMap<Int, PointF> = HashMap()
    private var leftEyeOpen = true
    private var rightEyeOpen = true
    private var frameBitmap: Bitmap? = null
    /**
     * Stays -1 while no countdown runs; otherwise it holds the seconds left, starting from
     * countSeconds.
     */
    private var remainingSeconds = -1
    private val contextRef: WeakReference<Context>
    private val tracker: Tracker<Face> = this

    private var detector: FaceDetector? = null

    /**
     * Initialize the detector and associated processors.
     */
    private fun initDetector(): FaceDetector {
        val context = contextRef.get()
        val builder = com.google.android.gms.vision.face.FaceDetector.Builder(context)
        builder.setLandmarkType(0)
        builder.setClassificationType(1)
        builder.setTrackingEnabled(true)
        builder.setMode(1)
        builder.setProminentFaceOnly(true)
        builder.setMinFaceSize(0.6f)
        val faceDetector = builder.build()
        val faceFactory: LargestFaceFocusingProcessor =
            LargestFaceFocusingProcessor.Builder(faceDetector, tracker)
                .build()
        detector = FaceDetector(faceDetector)
        detector!!.setProcessor(faceFactory)
        // A second call keeps the existing Handler but drops its pending countdown ticks.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        } else {
            handler = Handler()
        }
        return detector as FaceDetector
    }

    private fun isFaceMoved(x: Int, y: Int): Boolean {
        var moved = false
        // Moved means more than 10 pixels away from the last position on either axis: x 110
        // against 100 is not moved, but 111 is.
        if (lastCenter != null) {
            moved = (x + 10 < lastCenter!!.x || x - 10 > lastCenter!!.x || y + 10 < lastCenter!!.y || y - 10 > lastCenter!!.y)
        }
        lastCenter = Point(x, y)
        return moved
    }

    private fun checkFaceState(
        x: Float, y: Float, width: Float, height: Float,
        maxWidth: Float, maxHeight: Float, face: Face?
    ): FaceState {
        // The first failing check wins: a 200x300 face in a 480x640 frame covers 60000 of 307200
        // pixels, under the 25 percent limit of 76800, so it is too far. Movement is tested last,
        // so the stored position only updates once the other checks pass.
        if (width * height < 0.25 * (maxWidth * maxHeight)) {
            return FaceState.FACE_TOO_FAR;
        } else if (width * height > (maxWidth * maxHeight) * 0.55) {
            return FaceState.FACE_TOO_CLOSE;
        } else if (!isInFrame(x, y, width, height, maxWidth, maxHeight)) {
            return FaceState.FACE_NOT_IN_FRAME;
        } else if (face != null && (Math.abs(face.eulerY) > 15 || Math.abs(face.eulerZ) > 10)) {
            return FaceState.FACE_ANGLE_TOO_SKEWED;
        } else if (isFaceMoved(x.toInt(), y.toInt())) {
            return FaceState.FACE_MOVED;
        }
        return FaceState.FACE_GOOD_DISTANCE
    }

    /**
     * Store the position of each landmark relative to the face's position and size.
     */
    private fun storeLandmarks(face: Face) {
        for (landmark in face.landmarks) {
            val point = landmark.position
            // A face at x 100 with width 200 and a landmark at x 150 stores 0.25.
            val relX = (point.x - face.position.x) / face.width
            val relY = (point.y - face.position.y) / face.height
            landmarks[landmark.type] = PointF(relX, relY)
        }
    }

    private fun isInFrame(
        x: Float, y: Float,
        width: Float, height: Float,
        maxWidth: Float, maxHeight: Float
    ): Boolean {
        return x >= 0 && x + width <= maxWidth && y >= 0 && y + height <= maxHeight
    }

    override fun onDone() {
        val evt = FaceEvent()
        listener!!.onFaceState(evt)
    }

    override fun onUpdate(
        detectionResults: Detector.Detections<Face>,
        face: Face
    ) {
        storeLandmarks(face)
        // Check for eye close; -1 means the probability was not computed
        val leftProbability = face.isLeftEyeOpenProbability
        // A probability of -1 reuses the last known state; otherwise the eye counts as open above
        // 0.30, and that result is remembered.
        val isLeftOpen: Boolean =
            if (leftProbability == -1.0f) leftEyeOpen else (leftProbability > 0.30f)
                .also({
                    leftEyeOpen = it
                })
        val rightProbability = face.isRightEyeOpenProbability
        val isRightOpen: Boolean =
            if (rightProbability == -1.0f) rightEyeOpen else (rightProbability > 0.30f)
                .also({
                    rightEyeOpen = it
                })
        if (listener != null) {
            // The kept image changes only when both eyes read open, so later events carry the last
            // open-eyed frame.
            if (isLeftOpen && isRightOpen) {
                frameBitmap = detector!!.bitmap
            }

            var faceState = FaceState.NONE
            if (frameBitmap != null) {
                // The limits come from the rotated bitmap, not from the frame metadata.
                faceState = checkFaceState(
                    face.position.x,
                    face.position.y,
                    face.width, face.height,
                    frameBitmap!!.width.toFloat(), frameBitmap!!.height.toFloat(), face
                )
            }
            if (faceState === FaceState.FACE_GOOD_DISTANCE) {
                val event = FaceEvent()
                event.setFace(face)
                event.setState(faceState)
                synchronized(this) {
                    // Only the first good update starts the countdown; later good updates just
                    // report the current count.
                    if (!countingDown) {
                        countingDown = true
                        remainingSeconds = countSeconds
                        handler!!.postDelayed(object : Runnable {
                            override fun run() {
                                synchronized(this@FaceTracker) {
                                    // Each tick lowers the count and posts itself again until the
                                    // count reaches zero: countSeconds 3 gives 2, 1 and 0 over
                                    // three seconds, then stops. countingDown stays true, so no
                                    // new countdown starts while the face stays good.
                                    if (countingDown && --remainingSeconds != 0) {
                                        handler!!.postDelayed(this, 1000)
                                    }
                                }
                            }
                        }, 1000)
                    }
                    event.setRemainingSeconds(remainingSeconds)
                }
                event.setBitmap(frameBitmap)
                listener.onFaceState(event)
            } else {
                synchronized(this) {
                    // Any other state cancels pending ticks and resets the count, so the next good
                    // position starts over from countSeconds.
                    handler!!.removeCallbacksAndMessages(null)
                    countingDown = false
                    remainingSeconds = -1
                }
                val event = FaceEvent()
                event.setState(faceState)
                listener.onFaceState(event)
            }
        }
    }

    /**
     * Sends an event with no state, face or bitmap set.
     */
    override fun onMissing(detectionResults: Detector.Detections<Face>) {
        val event = FaceEvent()
        listener!!.onFaceState(event)
    }

    override fun onNewItem(detectionID: Int, face: Face) {
        // keep unused
    }

    companion object Factory {
        /**
         * Creates a FaceTracker and returns the detector it sets up.
         */
        fun create(context: Context, listener: FaceListener, countSeconds: Int): FaceDetector? {
            val tracker = FaceTracker(context, listener, countSeconds)
            // The tracker stays reachable through the processor set on this detector.
            return tracker.detector
        }
    }

    init {
        contextRef = WeakReference(context)
        // Runs after all the field initializers because it comes last; if it were placed earlier,
        // the null initializer of detector would overwrite what initDetector assigns.
        initDetector()
    }
}
