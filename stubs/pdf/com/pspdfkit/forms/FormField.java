// Stand-in for the PDF SDK, doing the work through PDFBox: one AcroForm field and its elements (widgets).
package com.pspdfkit.forms;

import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDListBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import java.util.ArrayList;
import java.util.List;

public class FormField {

    final PDField field;
    final List<FormElement> elements = new ArrayList<>();

    FormField(PDField field) {
        this.field = field;
    }

    public FormType getType() {
        if (field instanceof PDTextField) return FormType.TEXT;
        if (field instanceof PDCheckBox) return FormType.CHECKBOX;
        if (field instanceof PDRadioButton) return FormType.RADIOBUTTON;
        if (field instanceof PDSignatureField) return FormType.SIGNATURE;
        if (field instanceof PDComboBox) return FormType.COMBOBOX;
        if (field instanceof PDListBox) return FormType.LISTBOX;
        if (field instanceof PDPushButton) return FormType.PUSHBUTTON;
        return FormType.UNDEFINED;
    }

    public String getName() {
        return field.getPartialName();
    }

    public String getFullyQualifiedName() {
        return field.getFullyQualifiedName();
    }

    public boolean isRequired() {
        return field.isRequired();
    }

    /** The first element (widget) of the field. */
    public FormElement getFormElement() {
        return elements.get(0);
    }
}
