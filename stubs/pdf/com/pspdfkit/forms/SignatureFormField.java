// Stand-in for the PDF SDK, doing the work through PDFBox: a signature field.
package com.pspdfkit.forms;

import org.apache.pdfbox.pdmodel.interactive.form.PDField;

public class SignatureFormField extends FormField {

    SignatureFormField(PDField field) {
        super(field);
    }

    @Override
    public SignatureFormElement getFormElement() {
        return (SignatureFormElement) super.getFormElement();
    }
}
