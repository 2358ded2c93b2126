// Stand-in for the PDF SDK, doing the work through PDFBox: a radio button group.
package com.pspdfkit.forms;

import org.apache.pdfbox.pdmodel.interactive.form.PDField;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonFormField extends FormField {

    RadioButtonFormField(PDField field) {
        super(field);
    }

    public List<RadioButtonFormElement> getFormElements() {
        final List<RadioButtonFormElement> buttons = new ArrayList<>();
        for (FormElement element : elements) buttons.add((RadioButtonFormElement) element);
        return buttons;
    }

    /** Selects the first given button (a radio group holds one value); an empty list clears the group. */
    public void setSelectedElements(List<RadioButtonFormElement> selected) {
        if (selected.isEmpty()) {
            if (!elements.isEmpty()) ((RadioButtonFormElement) elements.get(0)).deselect();
        } else {
            selected.get(0).select();
        }
    }
}
