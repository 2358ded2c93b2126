// Plain stand-in for the PDF SDK: a stamp annotation (the stand-in's stamps carry no image).
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.NativeAnnotationHandle;

public class StampAnnotation extends Annotation {

    public StampAnnotation(NativeAnnotationHandle handle, boolean isNewFromPSPDFkit) {
        super(handle, isNewFromPSPDFkit);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }

    @Override
    public void onResize(RectF oldBoundingBox, RectF newBoundingBox) {
    }

    public boolean hasImageData() {
        return false;
    }
}
