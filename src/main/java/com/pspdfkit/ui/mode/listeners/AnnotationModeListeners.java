package com.pspdfkit.ui.mode.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.EditingModeController;
import com.pspdfkit.ui.special_mode.controller.SpecialModeMarker;

/**
 * Interface that gathers Listeners related to the annotation creation, editing and selection mode.
 */
public interface AnnotationModeListeners {

    /**
     * Receives the AnnotationCreationController on enter, change and exit of creation mode. On
     * exit it is the controller that was active just before leaving. Register it with
     * addOnAnnotationCreationModeChangeListener and unregister it with
     * removeOnAnnotationCreationModeChangeListener.
     */
    interface AnnotationCreationModeListener {
        /**
         * Called after the annotation creation mode has been entered.
         *
         * @param controller The active {@link AnnotationCreationController}.
         */
        void onEnterAnnotationCreationMode(@NonNull AnnotationCreationController controller);

        /**
         * Called after the annotation creation mode has changed.
         *
         * @param controller The active {@link AnnotationCreationController}.
         */
        void onChangeAnnotationCreationMode(@NonNull AnnotationCreationController controller);

        /**
         * Called after the creation mode has been exited.
         *
         * @param controller The active {@link AnnotationCreationController} that was installed before the mode was exited.
         */
        void onExitAnnotationCreationMode(@NonNull AnnotationCreationController controller);
    }

    /**
     * Mirrors the creation mode listener for editing mode. It gets the active
     * EditingModeController on enter, change and exit, and is registered through
     * addOnAnnotationEditingModeChangeListener. Editing and creation listeners are kept in
     * separate lists, so implementing both interfaces means registering the object twice.
     */
    interface AnnotationEditingModeListener {
        /**
         * Called after the annotation editing mode has been entered.
         *
         * @param controller The active {@link EditingModeController}.
         */
        void onEnterAnnotationEditingMode(@NonNull EditingModeController controller);

        /**
         * Called after the annotation editing mode has changed.
         *
         * @param controller The active {@link EditingModeController}.
         */
        void onChangeAnnotationEditingMode(@NonNull EditingModeController controller);

        /**
         * Called after the annotation editing mode has been exited.
         *
         * @param controller The active {@link EditingModeController}.
         */
        void onExitAnnotationEditingMode(@NonNull EditingModeController controller);
    }

    /**
     * Interface that allows implementers to react on changes of the annotation creation settings.
     */
    interface AnnotationCreationSettingsListener {
        /**
         * Called when the annotation creation settings change. The settings
         * themselves can be read from the provided controller object.
         *
         * @param controller The active {@link AnnotationCreationController}.
         */
        void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller);
    }

    /**
     * Interface used to determine whether or not a specific {@link Annotation} can be selected, and to be notified
     * about selected annotations.
     */
    interface AnnotationSelectionListener {

        /**
         * Called before an {@link Annotation} is selected.
         *
         * @param controller         The currently active special mode.
         * @param currentAnnotation  The {@link Annotation} in question.
         * @param fromAnnotationTool True if this is called during an annotation creation handled by an annotation tool.
         * @return True if the selection may proceed, false if it should not be allowed.
         */
        boolean onPrepareAnnotationSelection(@NonNull SpecialModeMarker controller, @Nullable Annotation currentAnnotation, boolean fromAnnotationTool);

        /**
         * Called when an {@link Annotation} is selected.
         *
         * @param deselectedAnnotation The {@link Annotation} that is selected.
         * @param fromAnnotationTool   True if this is called during an annotation creation handled by an annotation tool.
         */
        void onAnnotationSelected(@Nullable Annotation deselectedAnnotation, boolean fromAnnotationTool);
    }

    /**
     * Separate from AnnotationSelectionListener and not registered through any method in this
     * interface. The annotation may be null, and fromAnnotationTool is true when deselection
     * happens while an annotation tool is creating one. In AnnotationSelectionListener,
     * onAnnotationSelected names its parameter deselectedAnnotation, but it receives the selected
     * annotation.
     */
    interface AnnotationDeselectedListener {
        /**
         * Called when an {@link Annotation} is being deselected.
         *
         * @param deselectedAnnotation The {@link Annotation} that is being deselected.
         * @param fromAnnotationTool   True if this is called during an annotation creation handled by an annotation tool.
         */
        void onAnnotationDeselected(@Nullable Annotation deselectedAnnotation, boolean fromAnnotationTool);
    }

    /**
     * Add a listener that is notified on a change to the annotation creation mode.
     *
     * @param listener The listener to add.
     */
    void addOnAnnotationCreationModeChangeListener(@NonNull AnnotationCreationModeListener listener);

    /**
     * Removes a previously registered {@link AnnotationCreationModeListener}.
     *
     * @param listener The listener to unregister.
     */
    void removeOnAnnotationCreationModeChangeListener(@NonNull AnnotationCreationModeListener listener);

    /**
     * Add a listener that is notified on a change to the annotation creation settings.
     *
     * @param listener The listener to add.
     */
    void addOnAnnotationCreationModeSettingsChangeListener(@NonNull AnnotationCreationSettingsListener listener);

    /**
     * Removes a previously registered {@link AnnotationCreationSettingsListener}.
     *
     * @param listener The listener to unregister.
     */
    void removeOnAnnotationCreationModeSettingsChangeListener(@NonNull AnnotationCreationSettingsListener listener);

    /**
     * Add a listener that is notified when annotations are updated.
     *
     * @param listener The listener to include in notification.
     */
    void addOnAnnotationUpdatedListener(@NonNull AnnotationProvider.AnnotationProviderListener listener);

    /**
     * Removes a previously registered {@link AnnotationProvider.AnnotationProviderListener}.
     *
     * @param listener The listener to remove.
     */
    void removeOnAnnotationUpdatedListener(@NonNull AnnotationProvider.AnnotationProviderListener listener);

    /**
     * Add a listener that is notified on a change to the annotation editing mode.
     *
     * @param listener The listener to add.
     */
    void addOnAnnotationEditingModeChangeListener(@NonNull AnnotationEditingModeListener listener);

    /**
     * Removes a previously registered {@link AnnotationEditingModeListener}.
     *
     * @param listener The listener to unregister.
     */
    void removeOnAnnotationEditingModeChangeListener(@NonNull AnnotationEditingModeListener listener);

}
