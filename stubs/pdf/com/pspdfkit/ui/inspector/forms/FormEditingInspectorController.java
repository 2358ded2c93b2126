// Plain stand-in for the PDF SDK: the inspector that lists the options of the choice field being edited.
package com.pspdfkit.ui.inspector.forms;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormChoiceOption;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;

import java.util.Collections;

public class FormEditingInspectorController {

    private final Context context;
    private final PropertyInspectorCoordinatorLayout coordinator;
    private FormEditingController controller;

    public FormEditingInspectorController(Context context, PropertyInspectorCoordinatorLayout coordinator) {
        this.context = context;
        this.coordinator = coordinator;
    }

    /** Shows the options of a choice field in the coordinator; other fields need no inspector. */
    public void bindFormEditingController(FormEditingController controller) {
        this.controller = controller;
        coordinator.removeAllViews();
        final FormElement element = controller.getCurrentlySelectedFormElement();
        if (!(element instanceof ChoiceFormElement)) return;
        final ChoiceFormElement choice = (ChoiceFormElement) element;
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        for (FormChoiceOption option : choice.getOptions()) adapter.add(option.getLabel());
        final ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            choice.setSelectedIndexes(Collections.singletonList(position));
            controller.finishEditing();
        });
        coordinator.addView(list);
    }

    public void unbindFormEditingController() {
        controller = null;
        coordinator.removeAllViews();
    }
}
