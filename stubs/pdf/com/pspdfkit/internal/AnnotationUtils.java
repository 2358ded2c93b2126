// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import android.graphics.Color;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.undo.Edit;

public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    public static float getBorderPadding(Annotation annotation) {
        return annotation.getLineWidth();
    }

    /** Whether a note (reply) can be attached to the annotation: any replyable annotation that is not a note itself. */
    public static boolean isNoteAnnotation(Annotation annotation) {
        return annotation.isReplyable() && annotation.getType() != AnnotationType.NOTE;
    }

    public static Edit createRemoveEdit(Annotation annotation) {
        return new Edit(Edit.Kind.REMOVE, annotation);
    }

    /** The stand-in keeps no annotation colour and draws annotations in black. */
    public static int getColorIndex(Annotation annotation) {
        return Color.BLACK;
    }
}
