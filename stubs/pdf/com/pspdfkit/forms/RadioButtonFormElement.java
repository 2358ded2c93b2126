// Stand-in for the PDF SDK, doing the work through PDFBox: one button of a radio group.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;

import java.util.List;

public class RadioButtonFormElement extends ButtonFormElement {

    RadioButtonFormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        super(provider, field, widget, annotation);
    }

    /** The export value of this button (the /Opt entry when the group has one, else its on state). */
    public String getValue() {
        final List<String> exportValues = ((PDRadioButton) field.field).getExportValues();
        final int index = field.elements.indexOf(this);
        return index < exportValues.size() ? exportValues.get(index) : getOnState();
    }

    @Override
    public RadioButtonFormField getFormField() {
        return (RadioButtonFormField) field;
    }

    /** All buttons of this button's group. */
    public List<RadioButtonFormElement> getRadioButtons() {
        return getFormField().getFormElements();
    }
}
