// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationPropertyChangeListener {
    void onAnnotationPropertyChange(Annotation annotation, int propertyKey, Object oldValue, Object newValue);
}
