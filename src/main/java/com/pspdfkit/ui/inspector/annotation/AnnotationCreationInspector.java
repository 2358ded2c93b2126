/*
 * Shows a property inspector with the settings for whichever annotation tool and variant are
 * active in an annotation creation controller. attachController drops any earlier controller,
 * binds this inspector to the new one, registers a mode listener on its annotation manager, builds
 * the contents and asks for the inspector to be shown. Later tool changes reach updateInspector
 * through that listener, and leaving creation mode hides the inspector. Contents are only built
 * while the inspector is showing; otherwise every update hides it.
 */
package com.pspdfkit.ui.inspector.annotation;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.internal.AnnotationCreationHelper;
import com.pspdfkit.internal.AnnotationTitles;
import com.pspdfkit.ui.inspector.InspectorCoordinator;
import com.pspdfkit.ui.inspector.Inspector;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;

import java.util.List;

public class AnnotationCreationInspector extends AbstractAnnotationInspector implements CreationModeInspector {

    /**
     * Created anew for each attached controller and cleared on detach, so it always matches
     * activeController or is null.
     */
    private AnnotationCreationHelper annotationCreationHelper;

    /**
     * Null while no controller is attached; each method that reads it checks for null first.
     */
    private AnnotationCreationController activeController;

    /**
     * Decoration that is added to the property inspector once and then kept for all later updates.
     */
    private final PropertyInspector.ItemDecoration fallbackInspector;

    /**
     * Guards the single add, because updateInspector runs on every tool change and would otherwise
     * stack duplicate decorations.
     */
    private boolean fallbackInspectorAdded;

    /**
     * Registered in attachController and removed in detachController; entering the mode needs no
     * work because attachController already updates and shows the inspector.
     */
    private final AnnotationModeListeners.AnnotationCreationModeListener creationModeListener = new AnnotationModeListeners.AnnotationCreationModeListener() {
        @Override
        public void onEnterAnnotationCreationMode(AnnotationCreationController AnnotationCreationController) {

        }

        @Override
        public void onChangeAnnotationCreationMode(AnnotationCreationController AnnotationCreationController) {
            updateInspector();
        }

        @Override
        public void onExitAnnotationCreationMode(AnnotationCreationController AnnotationCreationController) {
            hideInspector();
        }
    };

    public AnnotationCreationInspector(Context context, InspectorCoordinator inspectorCoordinator) {
        super(context, inspectorCoordinator);
        getPropertyInspector().setId(R.id.pspdf__annotation_creation_inspector);

        fallbackInspector = new com.pspdfkit.internal.ui.inspector.InspectorItemDecoration(context, null);
    }

    @Override
    public void attachController(AnnotationCreationController controller) {
        // Unregisters from any previous controller first, so events from an old controller can no
        // longer update this inspector.
        detachController();
        this.activeController = controller;
        this.annotationCreationHelper = new AnnotationCreationHelper(controller);
        controller.bindAnnotationInspectorController(this);
        controller.getAnnotationManager().addOnAnnotationCreationModeChangeListener(creationModeListener);
        // While the inspector is not showing, this only hides it; the views are filled again from
        // onPreparePropertyInspector.
        updateInspector();
        showInspector();
    }

    @Override
    public boolean isActive() {
        // True only when a tool is selected and the helper reports at least one inspector for that
        // tool and its variant.
        return annotationCreationHelper != null && activeController != null && activeController
            .getActiveAnnotationTool() != null && annotationCreationHelper.hasInspectors(activeController.getActiveAnnotationTool(),
            activeController.getActiveAnnotationToolVariant());
    }

    @Override
    public void detachController() {
        if (activeController != null) {
            activeController.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(creationModeListener);
            activeController.unbindAnnotationInspectorController();
            activeController = null;
        }
        annotationCreationHelper = null;
        hideInspector();
    }

    private void updateInspector() {
        // Every condition must hold; if the inspector is not showing, or the controller, tool,
        // variant or helper is missing, the else branch hides it.
        if (isAvailable() && activeController != null && activeController.getActiveAnnotationTool() != null && activeController
            .getActiveAnnotationToolVariant() != null && annotationCreationHelper != null) {
            List<Inspector> inspectorList = annotationCreationHelper.getInspectors(activeController.getActiveAnnotationTool(), activeController
                .getActiveAnnotationToolVariant());
            // A tool without settings hides the inspector instead of showing an empty panel.
            if (inspectorList.isEmpty()) {
                hideInspector();
                return;
            }
            if (!fallbackInspectorAdded) {
                getPropertyInspector().addItemDecoration(fallbackInspector);
                fallbackInspectorAdded = true;
            }
            getPropertyInspector().setInspectorViews(inspectorList, true);
            // The eraser gets its own title string; every other tool is titled by the annotation
            // type it creates.
            getPropertyInspector().setTitle(
                activeController.getActiveAnnotationTool() == AnnotationCreationTool.ERASER ? R.string.pspdf__annotation_type_eraser : AnnotationTitles
                    .getTitleResId(activeController.getActiveAnnotationTool().getAnnotationType()));
        } else {
            hideInspector();
        }
    }

    @Override
    protected boolean hasController() {
        return activeController != null;
    }

    /**
     * Rebuilds the contents each time the property inspector is prepared, so it reflects the tool
     * active at that moment.
     */
    @Override
    public void onPreparePropertyInspector(PropertyInspector propertyInspector) {
        super.onPreparePropertyInspector(propertyInspector);
        updateInspector();
    }
}
