// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import com.pspdfkit.internal.jni.NativeAnnotation;

public class NativeAnnotationHolder {

    private NativeAnnotation nativeAnnotation;

    public NativeAnnotationHolder(NativeAnnotation nativeAnnotation) {
        this.nativeAnnotation = nativeAnnotation;
    }

    public NativeAnnotation getNativeAnnotation() {
        return nativeAnnotation;
    }

    public void release() {
        nativeAnnotation = null;
    }
}
