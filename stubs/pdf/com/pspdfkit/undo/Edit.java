// Plain stand-in for the PDF SDK: a change made to an annotation of a document.
package com.pspdfkit.undo;

import com.pspdfkit.annotations.Annotation;

public class Edit {

    public enum Kind { REMOVE }

    public final Kind kind;
    public final Annotation annotation;

    public Edit(Kind kind, Annotation annotation) {
        this.kind = kind;
        this.annotation = annotation;
    }
}
