// Plain stand-in for the PDF SDK: inspector titles by annotation type.
package com.pspdfkit.internal;

import com.pspdfkit.R;
import com.pspdfkit.annotations.AnnotationType;

public final class AnnotationTitles {

    private AnnotationTitles() {
    }

    public static int getTitleResId(AnnotationType type) {
        switch (type) {
            case INK: return R.string.pspdf__annotation_type_ink;
            case NOTE: return R.string.pspdf__annotation_type_note;
            case FREETEXT: return R.string.pspdf__annotation_type_freetext;
            default: return R.string.pspdf__annotation_type_annotation;
        }
    }
}
