/*
 * Runs a camera screen that finds a machine-readable zone on a document and reads it. The detector
 * reports four corner points to onPoints. onPoints scales them to the texture view, measures how
 * far they moved, checks their shape and size, then sets the prompt and overlay. When the region
 * passes those checks it sets scanning, and only then does onError parse incoming text. When all
 * five checksums pass, it marks the read as captured and posts a finish to the activity 750 ms
 * later. The handler is cleared in onPause and recreated in onResume, so a pending finish is
 * dropped if the fragment pauses first.
 */
package com.norrilin.acuantcamera.camera.mrz

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.norrilin.acuantcamera.R
import com.norrilin.acuantcamera.activity.CameraActivity
import com.norrilin.acuantcamera.camera.CameraConfig
import com.norrilin.acuantcamera.camera.CameraFragmentBase
import com.norrilin.acuantcamera.camera.CameraFragmentBase.CameraState
import com.norrilin.acuantcamera.camera.ICameraActivityFinish
import app.capture.callback.points.PointsCallback
import com.norrilin.acuantcamera.detector.mrz.PointsDetector
import com.norrilin.acuantcamera.helper.MrzParser
import com.norrilin.acuantcamera.helper.MrzResult
import com.norrilin.acuantcamera.overlay.MrzRectangleView
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sqrt

class MrzCameraFragment : CameraFragmentBase(), ActivityCompat.OnRequestPermissionsResultCallback, PointsCallback {
    /**
     * Counts text blocks received while scanning, whether they parse or not. Once it reaches 7,
     * the prompt switches from MrzTrying to MrzReposition. resetScan sets it back to 0.
     */
    private var tryCount = 0
    /**
     * Gate for onError: text is ignored unless the latest points passed the shape and size checks.
     */
    private var scanning: Boolean = false
    private var lastResult: MrzResult? = null
    /**
     * Once set, nothing in this class sets it back to false, so later frames keep showing
     * MrzCapturing.
     */
    private var captured = false
    private val mrzParser = MrzParser()
    private var handler: Handler? = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detector is given this fragment as its callback, which routes its results to
        // onPoints and onError.
        setDetectors(listOf(PointsDetector(activity!!.applicationContext, this)))
        this.tryCount = 0

        // Uses the CameraConfig passed in the arguments if there is one, otherwise builds a
        // default config with this fragment's capture option.
        setCameraConfig(arguments?.getSerializable(CameraActivity.CAMERA_CONFIG) as CameraConfig? ?: CameraConfig.CameraConfigBuilder()
            .apply { setCaptureOption(getCaptureOption()) }
            .build())

        setCapturingTextDrawable(activity!!.getDrawable(R.drawable.camera_text_config_capturing))
        setDefaultTextDrawable(activity!!.getDrawable(R.drawable.camera_text_config_default))
    }

    /**
     * Leaves captured and lastResult untouched, so a result already read survives a reset.
     */
    private fun resetScan() { tryCount = 0; scanning = false; }

    override fun onPause() {
        // Drops a pending delayed finish; the handler stays null until the fragment resumes.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (handler == null) handler = Handler()
    }

    protected fun setState(state: CameraState) {
        applyStateStyle(activity!!, state, getTextView(), getImageView())
    }

    override fun onError(textBlock: String?) {
        if (textBlock != null && scanning) {
            // Accepts a result only if it is non-null and all five checksum methods return true.
            val result = mrzParser.parseMrz(textBlock)
            if (result?.checkSumResult1() == true
                && result.checkSumResult2() && result.checkSumResult3() && result.checkSumResult4() && result.checkSumResult5()) {
                captured = true
                setCapturing(true)
                setState(CameraState.MrzCapturing)
                getOverlay().setViewFromState(CameraState.MrzCapturing)
                // Keeps the first accepted result, replacing it only when the stored one has an
                // empty document number and the new one has a non-empty one.
                if (lastResult == null || (lastResult?.documentNumber() == "" && result.documentNumber() != "")) {
                    lastResult = result
                }
                handler?.postDelayed({
                    // The first delayed runnable to run removes the other queued ones, so several
                    // successful reads within the 750 ms window lead to a single finish call.
                    handler?.removeCallbacksAndMessages(null)
                    if (activity is ICameraActivityFinish) {
                        (activity as ICameraActivityFinish).onActivityFinish(lastResult ?: result)
                    }
                }, 750)
            }
            // Counts every non-null text received while scanning, including text that failed to
            // parse.
            tryCount++
        }
        // Runs on every call, including null text and calls made while not scanning.
        setProcessing(false)
    }

    override fun onPoints(points: Array<Point>?) {
        activity!!.runOnUiThread {
            if (points != null && points.size == 4) {
                // Scale detector points from preview coordinates to the texture view
                val heightRatioTexture = getTextureView().height / previewSize.width.toFloat()
                val widthRatioTexture = getTextureView().width / previewSize.height.toFloat()
                getOverlay().setWidth(getTextureView().width)

                // Changes the Point objects in the caller's array in place.
                points.forEach {
                    it.x = (it.x * heightRatioTexture).toInt()
                    it.y = (it.y * widthRatioTexture).toInt()
                }

                MrzRectangleView.fixPoints(points)
                // Total movement of the corners since the previous frame
                var movement = 0
                // Sums the straight-line distance between each corner and the same corner stored
                // by the previous call. If each of the four corners shifted by 60 px, movement is
                // 240.
                if (getPoints() != null && getPoints()?.size == 4 && points.size == 4) {
                    for (i in 0..3) {
                        movement += sqrt(
                            (getPoints()!![i].x.toDouble() - points[i].x.toDouble()).pow(2) +
                                    (getPoints()!![i].y.toDouble() - points[i].y.toDouble()).pow(2)).toInt()
                    }
                }

                // More than 200 px of total corner movement restarts the try count and clears
                // scanning.
                if (movement > 200) resetScan()

                if (captured) {
                    setState(CameraState.MrzCapturing)
                    getOverlay().setViewFromState(CameraState.MrzCapturing)
                } else {
                    // The diagonal check and the 8 to 10 side ratio must both pass before size is
                    // considered.
                    if (isSquareish(points) && isValidAspect(points)) {
                        // If the region is too small, the user is asked to move closer and
                        // scanning is turned off.
                        if (!isLargeEnough(points, getTextureView().height.toFloat())) {
                            resetScan()
                            setState(CameraState.MrzMoveCloser)
                            getOverlay().setViewFromState(CameraState.MrzMoveCloser)
                            getOverlay().setAndDrawPoints(points)
                        } else if (tryCount < 7) {
                            scanning = true
                            setState(CameraState.MrzTrying)
                            getOverlay().setViewFromState(CameraState.MrzTrying)
                            getOverlay().setAndDrawPoints(points)
                        } else {
                            // After 7 tries the fragment keeps scanning, but the prompt changes to
                            // MrzReposition.
                            scanning = true
                            setState(CameraState.MrzReposition)
                            getOverlay().setViewFromState(CameraState.MrzReposition)
                            getOverlay().setAndDrawPoints(points)
                        }
                    } else {
                        resetScan()
                        setState(CameraState.MrzAlign)
                        getOverlay().setViewFromState(CameraState.MrzAlign)
                        getOverlay().setAndDrawPoints(null)
                    }
                }
            } else {
                // With no points or a count other than four, the prompt resets unless a read has
                // already been captured.
                if (!captured) {
                    resetScan()
                    setState(CameraState.MrzNone)
                    getOverlay().setViewFromState(CameraState.MrzNone)
                    getOverlay().setAndDrawPoints(null)
                }
            }
            // Stored even when null or the wrong size, so the next frame's movement check is
            // skipped and movement stays 0.
            setPoints(points)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTextureView(view.findViewById(R.id.texture))
        setOverlay(view.findViewById<View>(R.id.acu_mrz_rectangle) as MrzRectangleView)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private fun distance(p1: Point, p2: Point): Float {
            return sqrt(
                (p1.x - p2.x).toFloat().pow(2) +
                        (p1.y - p2.y).toFloat().pow(2))
        }

        /**
         * Ratio of side p0–p3 to side p0–p1, which must lie strictly between 8 and 10. For
         * example, 900 / 100 = 9 passes, while 1000 / 100 = 10 fails.
         */
        fun isValidAspect(p: Array<Point>): Boolean {
            val aspect = distance(p[0], p[3]) / distance(p[0], p[1])
            return aspect > 8.0f && aspect < 10.0f
        }

        /**
         * The longer of the two sides must exceed 65% of max. onPoints passes the texture height,
         * so a 1920 px height needs more than 1248 px.
         */
        fun isLargeEnough(p: Array<Point>, max: Float): Boolean {
            val size = Math.max(distance(p[0], p[1]), distance(p[0], p[3]))
            return size > max * 0.65
        }

        /**
         * Treats the shape as rectangular when the two diagonals differ by less than 15 px. The
         * size test comes first and short-circuits, so indexing is skipped for arrays without four
         * points.
         */
        fun isSquareish(p: Array<Point>): Boolean {
            return when (p.size == 4 &&
                    (distance(p[0], p[2]) - distance(p[1], p[3])).absoluteValue < 15) {
                true -> true
                else -> false
            }
        }

        /**
         * The states listed show the text prompt with white 24-unit text and hide the image. Any
         * other state hides the text and shows the image instead. MrzMoveCloser does not set a
         * width, so the text view keeps whatever width the previous state gave it.
         */
        fun applyStateStyle(context: Context, state: CameraState, textView: TextView, imageView: ImageView) {
            imageView.visibility = View.INVISIBLE
            textView.visibility = View.VISIBLE
            when (state) {
                CameraState.MrzReposition -> {
                    textView.background = context.getDrawable(R.drawable.camera_text_config_default)
                    textView.text = context.resources.getString(R.string.norrilin_glare_mrz)
                    textView.setTextColor(Color.WHITE)
                    textView.textSize = 24.0f
                    textView.layoutParams.width = context.resources.getDimension(R.dimen.cam_error_width).toInt()
                }
                CameraState.MrzTrying -> {
                    textView.background = context.getDrawable(R.drawable.camera_text_config_default)
                    textView.text = context.resources.getString(R.string.norrilin_reading_mrz)
                    textView.setTextColor(Color.WHITE)
                    textView.textSize = 24.0f
                    textView.layoutParams.width = context.resources.getDimension(R.dimen.cam_info_width).toInt()
                }
                CameraState.MrzCapturing -> {
                    textView.background = context.getDrawable(R.drawable.camera_text_config_default)
                    textView.text = context.resources.getString(R.string.norrilin_read_mrz)
                    textView.setTextColor(Color.WHITE)
                    textView.textSize = 24.0f
                    textView.layoutParams.width = context.resources.getDimension(R.dimen.cam_info_width).toInt()
                }
                CameraState.MrzMoveCloser -> {
                    textView.background = context.getDrawable(R.drawable.camera_text_config_default)
                    textView.text = context.resources.getString(R.string.norrilin_closer_mrz)
                    textView.setTextColor(Color.WHITE)
                    textView.textSize = 24.0f
                }
                else -> {
                    textView.visibility = View.INVISIBLE
                    imageView.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Returns a new fragment with no arguments, so onCreate falls back to the default camera
         * config.
         */
        fun newInstance(): CameraFragmentBase {
            return MrzCameraFragment()
        }
    }

    override fun onCameraStarted() {}
}
