/*
 * Shows a property inspector with the settings of the annotation currently selected in an editing
 * controller. attachController drops any earlier controller, binds to the new one, registers a
 * listener for editing mode changes and asks for the inspector to be shown. Each change of the
 * editing mode rebuilds the contents from the selected annotation, and leaving the mode hides the
 * inspector.
 */
package com.pspdfkit.ui.inspector.annotation;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.internal.AnnotationEditingHelper;
import com.pspdfkit.internal.AnnotationTitles;
import com.pspdfkit.ui.inspector.InspectorCoordinator;
import com.pspdfkit.ui.inspector.Inspector;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.pspdfkit.ui.special_mode.controller.EditingModeController;

import java.util.List;

public class AnnotationEditingInspector extends AbstractAnnotationInspector implements EditingModeInspector {

    private AnnotationEditingHelper annotationEditingHelper;

    private EditingModeController editingController;

    private final AnnotationModeListeners.AnnotationEditingModeListener editingModeListener = new AnnotationModeListeners.AnnotationEditingModeListener() {
        @Override
        public void onEnterAnnotationEditingMode(EditingModeController AnnotationEditingController) {

        }

        @Override
        public void onChangeAnnotationEditingMode(EditingModeController controller) {
            updateInspector();
        }

        @Override
        public void onExitAnnotationEditingMode(EditingModeController AnnotationEditingController) {
            hideInspector();
        }
    };

    public AnnotationEditingInspector(Context context, InspectorCoordinator inspectorCoordinator) {
        super(context, inspectorCoordinator);
        getPropertyInspector().setId(R.id.pspdf__annotation_editing_inspector);
        // A touch outside cancels this inspector; the creation inspector does not set this.
        getPropertyInspector().setCancelOnTouchOutside(true);
    }

    /**
     * Removes the listener and the binding before clearing the field, since both calls need the
     * old controller.
     */
    @Override
    public void detachController() {
        if (editingController != null) {
            editingController.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(editingModeListener);
            editingController.unbindAnnotationInspectorController();
            editingController = null;
        }

        hideInspector();
    }

    @Override
    public void attachController(EditingModeController controller) {
        detachController();
        this.editingController = controller;
        this.annotationEditingHelper = new AnnotationEditingHelper(controller);
        controller.bindAnnotationInspectorController(this);
        controller.getAnnotationManager().addOnAnnotationEditingModeChangeListener(editingModeListener);
        updateInspector();
        showInspector();
    }

    @Override
    public boolean isActive() {
        // True only when an annotation is selected and the helper reports at least one inspector
        // for it.
        return annotationEditingHelper != null && editingController != null && editingController.getCurrentlySelectedAnnotation() != null && annotationEditingHelper
            .hasInspectors(editingController.getCurrentlySelectedAnnotation());
    }

    private void updateInspector() {
        // Any missing piece, or the inspector not showing, hides it and skips the rebuild.
        if (!isAvailable() || editingController == null || editingController.getCurrentlySelectedAnnotation() == null || annotationEditingHelper == null) {
            hideInspector();
            return;
        }
        // The reset runs before the lookup, so it also happens when the new list turns out empty
        // and the inspector is then hidden.
        getPropertyInspector().reset();
        List<Inspector> inspectorList = annotationEditingHelper.getInspectors(editingController.getCurrentlySelectedAnnotation());
        if (inspectorList.isEmpty()) {
            hideInspector();
            return;
        }
        getPropertyInspector().setInspectorViews(inspectorList, false);
        // Titled by the selected annotation's type.
        getPropertyInspector().setTitle(AnnotationTitles.getTitleResId(editingController.getCurrentlySelectedAnnotation().getType()));
    }

    @Override
    protected boolean hasController() {
        return editingController != null;
    }

    /**
     * Rebuilds the contents each time the property inspector is prepared, using the selection at
     * that moment.
     */
    @Override
    public void onPreparePropertyInspector(PropertyInspector propertyInspector) {
        super.onPreparePropertyInspector(propertyInspector);
        updateInspector();
    }
}
