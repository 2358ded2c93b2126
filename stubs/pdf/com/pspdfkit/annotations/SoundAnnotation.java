// Plain stand-in for the PDF SDK: a sound annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.NativeAnnotationHandle;

public class SoundAnnotation extends Annotation {

    public SoundAnnotation(NativeAnnotationHandle handle, boolean isNewFromPSPDFkit) {
        super(handle, isNewFromPSPDFkit);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SOUND;
    }

    @Override
    public void onResize(RectF oldBoundingBox, RectF newBoundingBox) {
    }
}
