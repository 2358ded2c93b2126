package com.pspdfkit.internal.views.utils;

import android.graphics.RectF;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.ZoomController;
import com.pspdfkit.internal.views.document.DocumentView;

/**
 * Performs zoom animation.
 */
public class ZoomAnimator {

    private final DocumentView documentView;
    private final ZoomController zoomController;
    private boolean running = false;
    private float pivotX, pivotY, currentScale, startScale, targetScale;
    private long duration, startTime, lastFrameTime;
    private Runnable frameCallback;

    public ZoomAnimator(final DocumentView documentView, final ZoomController zoomController) {
        this.documentView = documentView;
        this.zoomController = zoomController;
    }

    /**
     * Computes the pivot point around which scaling maps the content range onto the container range. If both ranges have the same size no such pivot
     * exists, and the middle of the content range is returned instead.
     */
    public static int computePivot(int centerContent, int sizeContent, int centerContainer, int sizeContainer) {
        // Callers pass range edges (start, end), not center and size. Solving c - p = s(a - p) and
        // d - p = s(b - p) for p gives (b*c - a*d) / (b + c - a - d). Example: content 100..300,
        // container 0..400 gives (0 - 40000) / -200 = 200. Integer division truncates.
        int div = sizeContent + centerContainer - centerContent - sizeContainer;
        if (div != 0) {
            return (sizeContent * centerContainer - centerContent * sizeContainer) / div;
        }

        // Midpoint of the two content edges.
        return (centerContent + sizeContent) / 2;
    }

    private void animateStep() {
        if (!running) return;

        // Phase runs from 0 to 1 over the duration. A duration of 0 or less jumps straight to the
        // final step.
        float phase = duration > 0 ? ((float) (lastFrameTime - startTime)) / duration : 1.0f;

        if (phase < 1.0f) {
            // Scale relative to the last applied scale.
            float scale = startScale + phase * (targetScale - startScale);
            // scaleBy is relative. Example: at 1.5 going to 2.0 the factor is 2.0 / 1.5 ≈ 1.33.
            zoomController.scaleBy(scale / currentScale, pivotX, pivotY);

            currentScale = scale;
            lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8 /* ~120 FPS expected */);
        } else {
            // Finalize scaling to the target scale.
            zoomController.scaleBy(targetScale / currentScale, pivotX, pivotY);
            // The relative step above lands exactly on the target, whatever phase the last frame
            // reached.
            zoomController.endZoom(targetScale);
            running = false;
        }
    }

    public boolean isFinished() {
        return !running;
    }

    public void startZoom(float pivotX, float pivotY, float startScale, float targetScale, long duration) {
        running = false;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        currentScale = startScale;
        this.startScale = startScale;
        this.targetScale = targetScale;
        this.duration = duration;
        zoomController.beginZoom(startScale, pivotX, pivotY);
        startTime = lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
        running = true;
        // With no duration, one synchronous step finishes the zoom at once.
        if (this.duration > 0) {
            frameCallback = this::animateStep;
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8 /* ~120 FPS expected */);
        } else {
            animateStep();
        }
    }

    /**
     * contentRect is changed in place to the expanded rect.
     */
    public void zoomToRect(RectF viewRect, RectF contentRect, float startScale, long duration) {
        running = false;

        // Compute the target scale.
        float fitScale = Math.min(viewRect.width() / contentRect.width(), viewRect.height() / contentRect.height());
        // Clamps to the controller's limits. Example: fit 2 at start 1.5 wants 3, which is capped
        // at the max scale.
        targetScale = Math.max(zoomController.getMinZoomScale(), Math.min(fitScale * startScale, zoomController.getMaxZoomScale()));

        // The remainders are the extra space, in content units, left by clamping or by a differing
        // aspect ratio. Each remainder is split evenly between the two sides.
        float adjustedScale = targetScale / startScale;
        float remainderWidth = viewRect.width() / adjustedScale - contentRect.width();
        float remainderHeight = viewRect.height() / adjustedScale - contentRect.height();

        // Expand the content rect so that at the target scale it covers the view rect exactly.
        contentRect.left -= remainderWidth / 2f;
        contentRect.right += remainderWidth / 2f;
        contentRect.top -= remainderHeight / 2f;
        contentRect.bottom += remainderHeight / 2f;

        // Compute the pivot so that zooming maps the content rect onto the view rect.
        pivotX = computePivot((int) contentRect.left, (int) contentRect.right, (int) viewRect.left, (int) viewRect.right);
        // Edges are truncated to int, so the pivot can be off by under a pixel.
        pivotY = computePivot((int) contentRect.top, (int) contentRect.bottom, (int) viewRect.top, (int) viewRect.bottom);

        currentScale = startScale;
        this.startScale = startScale;
        this.duration = duration;

        // If the scales are similar just scroll to the target rect.
        if (Math.abs(startScale - targetScale) < 0.1f) {
            // Scrolls to the expanded rect's center. No zoom was begun, so endZoom is not called.
            zoomController.smoothScrollTo((int) ((contentRect.left + contentRect.right) / 2f), (int) ((contentRect.top + contentRect.bottom) / 2f),
                    (int) duration);
            running = false;
            return;
        }

        zoomController.beginZoom(startScale, pivotX, pivotY);
        startTime = lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
        running = true;
        if (this.duration > 0) {
            frameCallback = this::animateStep;
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
        } else {
            animateStep();
        }
    }
}
