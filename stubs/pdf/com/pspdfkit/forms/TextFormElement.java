// Stand-in for the PDF SDK, doing the work through PDFBox: a text field.
package com.pspdfkit.forms;

import android.util.Log;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import java.io.IOException;

public class TextFormElement extends FormElement {

    TextFormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        super(provider, field, widget, annotation);
    }

    public String getText() {
        return ((PDTextField) field.field).getValue();
    }

    /** Sets the value; false when PDFBox could not rebuild the field's appearance (the value is still set). */
    public boolean setText(String text) {
        boolean appearanceBuilt = true;
        try {
            ((PDTextField) field.field).setValue(text);
        } catch (IOException | RuntimeException e) {
            Log.w("FormElement", "Can't build the appearance of " + getFullyQualifiedName(), e);
            appearanceBuilt = false;
        }
        notifyUpdated();
        return appearanceBuilt;
    }
}
