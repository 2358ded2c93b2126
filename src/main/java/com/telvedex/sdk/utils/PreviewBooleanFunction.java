/*
 * RxJava mapping step that turns gesture detection on the preview on or off from each emitted
 * Boolean and passes the value through unchanged.
 */
package com.telvedex.sdk.utils;

import io.reactivex.functions.Function;

public final class PreviewBooleanFunction implements Function {
    public final CvCameraPreview preview;

    public PreviewBooleanFunction(CvCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        preview.initGestureDetection(bool);
        return bool;
    }
}
