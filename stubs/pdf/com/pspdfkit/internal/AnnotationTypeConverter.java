// Plain stand-in for the PDF SDK: PDF annotation subtype to AnnotationType.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.jni.NativeAnnotationType;

public final class AnnotationTypeConverter {

    private AnnotationTypeConverter() {
    }

    public static AnnotationType fromNativeType(NativeAnnotationType type) {
        switch (type.subtype) {
            case "Text": return AnnotationType.NOTE;
            case "FreeText": return AnnotationType.FREETEXT;
            case "Square": return AnnotationType.SQUARE;
            case "Circle": return AnnotationType.CIRCLE;
            case "Line": return AnnotationType.LINE;
            case "Polygon": return AnnotationType.POLYGON;
            case "PolyLine": return AnnotationType.POLYLINE;
            case "Highlight": return AnnotationType.HIGHLIGHT;
            case "Underline": return AnnotationType.UNDERLINE;
            case "Squiggly": return AnnotationType.SQUIGGLY;
            case "StrikeOut": return AnnotationType.STRIKEOUT;
            case "Stamp": return AnnotationType.STAMP;
            case "Popup": return AnnotationType.POPUP;
            case "FileAttachment": return AnnotationType.FILE;
            case "Sound": return AnnotationType.SOUND;
            // Ink, Link, Widget and any other subtype without a case here give UNDEFINED in this
            // stub, unlike the SDK, which maps each to its own type.
            default: return AnnotationType.UNDEFINED;
        }
    }
}
