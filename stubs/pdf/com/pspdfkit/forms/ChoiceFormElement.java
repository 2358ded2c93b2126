// Stand-in for the PDF SDK, doing the work through PDFBox: a combo box or list box.
package com.pspdfkit.forms;

import android.util.Log;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChoiceFormElement extends FormElement {

    ChoiceFormElement(FormProvider provider, FormField field, PDAnnotationWidget widget, WidgetAnnotation annotation) {
        super(provider, field, widget, annotation);
    }

    private PDChoice choice() {
        return (PDChoice) field.field;
    }

    public List<FormChoiceOption> getOptions() {
        final List<String> labels = choice().getOptionsDisplayValues(), values = choice().getOptionsExportValues();
        final List<FormChoiceOption> options = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) options.add(new FormChoiceOption(labels.get(i), i < values.size() ? values.get(i) : labels.get(i)));
        return options;
    }

    public List<Integer> getSelectedIndexes() {
        final List<Integer> selected = new ArrayList<>();
        final List<String> values = choice().getOptionsExportValues();
        for (String value : choice().getValue()) {
            if (values.contains(value)) selected.add(values.indexOf(value));
        }
        return selected;
    }

    public boolean isMultiSelectEnabled() {
        return choice().isMultiSelect();
    }

    public void setSelectedIndexes(List<Integer> indexes) {
        final List<String> values = choice().getOptionsExportValues(), selected = new ArrayList<>();
        for (Integer index : indexes) selected.add(values.get(index));
        try {
            if (choice().isMultiSelect()) {
                choice().setValue(selected);
            } else {
                choice().setValue(selected.isEmpty() ? "" : selected.get(0));
            }
        } catch (IOException | RuntimeException e) {
            Log.w("FormElement", "Can't build the appearance of " + getFullyQualifiedName(), e);
        }
        notifyUpdated();
    }
}
