// Stand-in for the PDF SDK, doing the work through PDFBox: a signature field, signed by an ink drawing over it.
package com.pspdfkit.forms;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class SignatureFormElement extends FormElement {

    SignatureFormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        super(provider, field, widget, annotation);
    }

    /** The ink annotation on this field's page whose box overlaps the field, or null when unsigned. */
    public InkAnnotation getOverlappingInkSignature() {
        final RectF box = sorted(getAnnotation().getBoundingBox());
        for (Annotation annotation : provider.getDocument().getAnnotationProvider().getAnnotations(getAnnotation().getPageIndex())) {
            if (annotation instanceof InkAnnotation && RectF.intersects(box, sorted(annotation.getBoundingBox()))) {
                return (InkAnnotation) annotation;
            }
        }
        return null;
    }

    private static RectF sorted(RectF rect) {
        final RectF copy = new RectF(rect);
        copy.sort();
        return copy;
    }
}
