// Plain stand-in for the PDF SDK: the subtype name of a PDF annotation.
package com.pspdfkit.internal.jni;

public final class NativeAnnotationType {

    public final String subtype;

    public NativeAnnotationType(String subtype) {
        this.subtype = subtype;
    }
}
