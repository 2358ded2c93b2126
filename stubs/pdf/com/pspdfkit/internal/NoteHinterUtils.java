// Plain stand-in for the PDF SDK: which annotations get a note icon.
package com.pspdfkit.internal;

import android.text.TextUtils;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;

public final class NoteHinterUtils {

    private NoteHinterUtils() {
    }

    /** An annotation that carries a note, other than a note annotation (which is its own icon). */
    public static boolean shouldDisplayNoteHinter(Annotation annotation) {
        return annotation.getType() != AnnotationType.NOTE && !TextUtils.isEmpty(annotation.getContents());
    }
}
