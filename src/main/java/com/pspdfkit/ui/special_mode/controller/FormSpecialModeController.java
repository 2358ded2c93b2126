package com.pspdfkit.ui.special_mode.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.forms.manager.FormManager;
import com.pspdfkit.ui.special_mode.controller.base.SpecialModeController;

/**
 * Interface for controlling Form special mode.
 */
public interface FormSpecialModeController extends SpecialModeController {

    /**
     * Returns true if the form field can be cleared.
     */
    boolean canClearFormField();

    /**
     * Clears the value of the form field.
     */
    boolean clearFormField();

    /**
     * Finishes the form editing.
     */
    boolean finishEditing();

    /**
     * Returns the currently selected form element.
     */
    @Nullable
    FormElement getCurrentlySelectedFormElement();

    /**
     * Returns the {@link FormManager}.
     */
    @NonNull
    FormManager getFormManager();

    /**
     * Returns true if there are any previous elements to go.
     */
    boolean hasPreviousElement();

    /**
     * Returns true if there are any next elements to go.
     */
    boolean hasNextElement();

    /**
     * Switches to the next form element.
     */
    boolean selectNextFormElement();

    /**
     * Switches to the previous form element.
     */
    boolean selectPreviousFormElement();

    /**
     * Binds a {@link FormElementViewController}.
     */
    void bindFormElementViewController(@NonNull FormElementViewController formElementViewController);

    /**
     * Unbinds a previously bound {@link FormElementViewController}.
     */
    void unbindFormElementViewController();
}
