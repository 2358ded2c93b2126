// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import android.graphics.RectF;

import io.reactivex.disposables.Disposable;

public final class Utils {

    private Utils() {
    }

    /** Orders a PDF rectangle so that top is above bottom and left is left of right. */
    public static void normalizeSizeForHorizontalRotation(RectF rect) {
        rect.set(Math.min(rect.left, rect.right), Math.max(rect.top, rect.bottom), Math.max(rect.left, rect.right), Math.min(rect.top, rect.bottom));
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }
}
