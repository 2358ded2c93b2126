// Stand-in for the PDF SDK, doing the work through PDFBox: one widget of a form field.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class FormElement {

    final FormProvider provider;
    final FormField field;
    final PDAnnotationWidget widget;
    private final WidgetAnnotation annotation;

    FormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        this.provider = provider;
        this.field = field;
        this.widget = widget;
        this.annotation = annotation;
    }

    static FormElement create(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        switch (field.getType()) {
            case TEXT: return new TextFormElement(provider, field, widget, annotation);
            case CHECKBOX: return new CheckBoxFormElement(provider, field, widget, annotation);
            case RADIOBUTTON: return new RadioButtonFormElement(provider, field, widget, annotation);
            case SIGNATURE: return new SignatureFormElement(provider, field, widget, annotation);
            case COMBOBOX:
            case LISTBOX: return new ChoiceFormElement(provider, field, widget, annotation);
            // A push button gets a plain FormElement in this stub, whereas the SDK gives it its
            // own PushButtonFormElement type.
            default: return new FormElement(provider, field, widget, annotation);
        }
    }

    public FormType getType() {
        return field.getType();
    }

    public String getName() {
        return field.getName();
    }

    public String getFullyQualifiedName() {
        return field.getFullyQualifiedName();
    }

    public boolean isRequired() {
        return field.isRequired();
    }

    public FormField getFormField() {
        return field;
    }

    /** The widget annotation: its bounding box (PDF coordinates) and page index. */
    public WidgetAnnotation getAnnotation() {
        return annotation;
    }

    void notifyUpdated() {
        provider.notifyUpdated(this);
    }
}
