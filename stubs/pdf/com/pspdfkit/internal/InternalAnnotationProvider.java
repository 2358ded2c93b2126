// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;

public abstract class InternalAnnotationProvider implements AnnotationProvider {

    public abstract boolean prepareForSync(Annotation annotation);
}
