// Stand-in for the PDF SDK, doing the work through PDFBox: a check box.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class CheckBoxFormElement extends ButtonFormElement {

    CheckBoxFormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        super(provider, field, widget, annotation);
    }
}
