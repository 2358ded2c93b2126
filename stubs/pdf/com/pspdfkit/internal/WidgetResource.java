// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.WidgetAnnotation;

public class WidgetResource extends AnnotationResource {

    public WidgetResource(WidgetAnnotation annotation, String uuid) {
        super(annotation, uuid);
    }
}
