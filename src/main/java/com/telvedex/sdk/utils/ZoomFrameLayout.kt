/*
 * A FrameLayout that zooms and pans its first child by setting that child's scale and translation.
 * One touch listener handles three gestures: a double-tap toggles the zoom, a one-finger drag pans
 * when zoomed in, and a two-finger pinch goes to a ScaleGestureDetector, whose onScale keeps the
 * scale between 1 and 4. After each event in drag or zoom mode, the translation is clamped so the
 * scaled child does not pull away from the frame edges, and then it is applied. Only the child at
 * index 0 is ever transformed.
 */
package com.telvedex.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * ZoomFrameLayout
 *
 * A FrameLayout that allows you to move and zoom the content at the same time.
 */
internal class ZoomFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The gesture now in progress; it decides whether a move pans and whether the clamp-and-apply
     * step runs.
     */
    private var mode = Mode.NONE
    private var scale = 1f
    /**
     * Holds the finger position minus the previous translation, so dx = event.x - startX continues
     * from where the last drag stopped.
     */
    private var startX = 0f
    private var startY = 0f
    private var dx = 0f
    private var dy = 0f
    /**
     * Translation saved at the end of the last gesture.
     */
    private var prevDx = 0f
    private var prevDy = 0f
    /**
     * 0 means no factor has been applied yet.
     */
    private var lastScaleFactor = 0f
    /**
     * Time of the last single tap, used to detect a double-tap.
     */
    private var time = System.currentTimeMillis()
    private var firstTouch = false
    /**
     * True after a double-tap zoomed in, so the next double-tap resets the scale to 1.
     */
    private var restore = false

    private enum class Mode {
        NONE, DRAG, ZOOM
    }

    private fun applyScaleAndTranslation() {
        child().scaleX = scale
        child().scaleY = scale
        child().translationX = dx
        child().translationY = dy
    }

    private fun child(): View {
        return getChildAt(0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        val scaleDetector = ScaleGestureDetector(context, this)
        setOnTouchListener(OnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // A second touch-down within 300 ms of a single tap is a double-tap. It either
                // doubles the scale or restores it to 1, alternating each time.
                MotionEvent.ACTION_DOWN -> if (firstTouch && System.currentTimeMillis() - time <= 300) {
                    if (restore) {
                        scale = 1f
                        restore = false
                    } else {
                        scale *= 2f
                        restore = true
                    }
                    mode = Mode.ZOOM
                    firstTouch = false
                } else {
                    // Dragging starts only when zoomed in; at scale 1 the content cannot pan.
                    if (scale > 1f) {
                        mode = Mode.DRAG
                        startX = event.x - prevDx
                        startY = event.y - prevDy
                    }
                    firstTouch = true
                    time = System.currentTimeMillis()
                }

                MotionEvent.ACTION_UP -> {
                    mode = Mode.NONE
                    // Kept so the next drag resumes from this offset.
                    prevDx = dx
                    prevDy = dy
                }
                MotionEvent.ACTION_POINTER_UP -> mode = Mode.NONE
                MotionEvent.ACTION_POINTER_DOWN -> mode = Mode.ZOOM
                MotionEvent.ACTION_MOVE -> if (mode == Mode.DRAG) {
                    dx = event.x - startX
                    dy = event.y - startY
                }
            }
            // The detector sees every event, so a pinch is tracked whatever the current mode.
            scaleDetector.onTouchEvent(event)
            // Reads as (DRAG and scale >= 1) or ZOOM.
            if (mode == Mode.DRAG && scale >= 1f || mode == Mode.ZOOM) {
                // Stops a scrolling parent from taking over the gesture.
                parent.requestDisallowInterceptTouchEvent(true)
                // maxDx is half of the extra width: width 1000 at scale 2 gives (1000 - 500) / 2 *
                // 2 = 500. At scale 1 the limit is 0, so the translation snaps back to 0.
                val maxDx = (child().width - child().width / scale) / 2 * scale
                val maxDy = (child().height - child().height / scale) / 2 * scale
                dx = min(max(dx, -maxDx), maxDx)
                dy = min(max(dy, -maxDy), maxDy)
                applyScaleAndTranslation()
            }
            true
        })
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // A factor whose sign differs from the last one is skipped and the stored factor is reset
        // to 0, so the next factor is applied.
        if (lastScaleFactor == 0f || sign(scaleFactor) == sign(lastScaleFactor)) {
            scale *= scaleFactor
            // Keeps the scale within 1 to 4: 3.5 * 1.5 = 5.25 becomes 4.
            scale = max(1f, min(scale, 4f))
            lastScaleFactor = scaleFactor
        } else {
            lastScaleFactor = 0f
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

    init {
        init(context)
    }
}
