// Stand-in for the PDF SDK, doing the work through PDFBox: a check box or radio button widget.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;

public abstract class ButtonFormElement extends FormElement {

    ButtonFormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        super(provider, field, widget, annotation);
    }

    /** The appearance state name that shows this widget as on. */
    String getOnState() {
        if (widget.getAppearance() != null) {
            final PDAppearanceEntry normal = widget.getAppearance().getNormalAppearance();
            if (normal != null && normal.isSubDictionary()) {
                for (COSName name : normal.getSubDictionary().keySet()) {
                    if (!COSName.Off.equals(name)) return name.getName();
                }
            }
        }
        return "Yes";
    }

    public boolean isSelected() {
        return widget.getAppearanceState() != null && getOnState().equals(widget.getAppearanceState().getName());
    }

    /** Turns this widget on (and, for a radio button, the others of its group off). */
    public void select() {
        field.field.getCOSObject().setName(COSName.V, getOnState());
        for (FormElement element : field.elements) {
            element.widget.setAppearanceState(element == this ? getOnState() : COSName.Off.getName());
        }
        notifyUpdated();
    }

    public void deselect() {
        field.field.getCOSObject().setName(COSName.V, COSName.Off.getName());
        for (FormElement element : field.elements) element.widget.setAppearanceState(COSName.Off.getName());
        notifyUpdated();
    }

    public void toggleSelection() {
        if (isSelected()) deselect(); else select();
    }
}
