// Plain stand-in for the PDF SDK: a note annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.NativeAnnotationHandle;

public class NoteAnnotation extends Annotation {

    public NoteAnnotation(NativeAnnotationHandle handle, boolean isNewFromPSPDFkit) {
        super(handle, isNewFromPSPDFkit);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.NOTE;
    }

    @Override
    public void onResize(RectF oldBoundingBox, RectF newBoundingBox) {
    }
}
