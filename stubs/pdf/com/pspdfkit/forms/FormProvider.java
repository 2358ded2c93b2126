// Stand-in for the PDF SDK, doing the work through PDFBox: the AcroForm fields of a document.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.internal.DocumentInternal;
import com.pspdfkit.ui.forms.manager.FormManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Maybe;

public class FormProvider {

    private final DocumentInternal document;
    private final List<FormField> fields = new ArrayList<>();
    private final List<FormElement> elements = new ArrayList<>();
    private final List<FormManager.OnFormElementUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    public FormProvider(DocumentInternal document) {
        this.document = document;
        final PDAcroForm acroForm = document.getPdfBoxDocument().getDocumentCatalog().getAcroForm();
        if (acroForm == null) return;
        for (PDField pdField : acroForm.getFieldTree()) {
            if (!(pdField instanceof PDTerminalField)) continue;
            final FormField field = pdField instanceof PDRadioButton ? new RadioButtonFormField(pdField)
                    : pdField instanceof PDSignatureField ? new SignatureFormField(pdField) : new FormField(pdField);
            for (PDAnnotationWidget widget : ((PDTerminalField) pdField).getWidgets()) {
                final int pageIndex = pageIndexOf(widget);
                if (pageIndex < 0) continue;
                final WidgetAnnotation annotation = (WidgetAnnotation) document.getAnnotationProvider().wrap(widget, pageIndex);
                field.elements.add(FormElement.create(this, field, widget, annotation));
            }
            if (!field.elements.isEmpty()) {
                fields.add(field);
                elements.addAll(field.elements);
            }
        }
    }

    private int pageIndexOf(PDAnnotationWidget widget) {
        final PDDocument pdf = document.getPdfBoxDocument();
        if (widget.getPage() != null) {
            final int index = pdf.getPages().indexOf(widget.getPage());
            if (index >= 0) return index;
        }
        for (int i = 0; i < pdf.getNumberOfPages(); i++) {
            final PDPage page = pdf.getPage(i);
            try {
                for (PDAnnotation annotation : page.getAnnotations()) {
                    if (annotation.getCOSObject() == widget.getCOSObject()) return i;
                }
            } catch (IOException ignored) {
            }
        }
        return -1;
    }

    DocumentInternal getDocument() {
        return document;
    }

    public List<FormElement> getFormElements() {
        return Collections.unmodifiableList(elements);
    }

    public List<FormField> getFormFields() {
        return Collections.unmodifiableList(fields);
    }

    /** The first element whose field has this partial or fully qualified name. */
    public FormElement getFormElementWithName(String name) {
        for (FormElement element : elements) {
            if (element.getName().equals(name) || element.getFullyQualifiedName().equals(name)) return element;
        }
        return null;
    }

    public FormField getFormFieldWithFullyQualifiedName(String fullyQualifiedName) {
        for (FormField field : fields) {
            if (field.getFullyQualifiedName().equals(fullyQualifiedName)) return field;
        }
        return null;
    }

    public FormElement getFormElementForAnnotation(WidgetAnnotation annotation) {
        for (FormElement element : elements) {
            if (element.getAnnotation() == annotation) return element;
        }
        return null;
    }

    public Maybe<FormElement> getFormElementForAnnotationAsync(WidgetAnnotation annotation) {
        final FormElement element = getFormElementForAnnotation(annotation);
        return element == null ? Maybe.empty() : Maybe.just(element);
    }

    public void addOnFormElementUpdatedListener(FormManager.OnFormElementUpdatedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnFormElementUpdatedListener(FormManager.OnFormElementUpdatedListener listener) {
        listeners.remove(listener);
    }

    void notifyUpdated(FormElement element) {
        for (FormManager.OnFormElementUpdatedListener listener : listeners) listener.onFormElementUpdated(element);
    }
}
