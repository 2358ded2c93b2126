package com.pspdfkit.ui.special_mode.controller;

/**
 * Interface to be called when the form field needs to be cleared.
 */
public interface FormElementViewController {

    /**
     * Returns true if the form field can be cleared.
     */
    boolean canClearFormField();

    /**
     * Clears the value of the form field.
     */
    boolean clearFormField();
}
