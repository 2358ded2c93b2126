package com.pspdfkit.ui.special_mode.controller;

/**
 * Tracks the active state of a special mode.
 */
public interface SpecialModeListener {

    /**
     * Sets the active state of the special mode.
     *
     * @param active True for enabling the special mode, false otherwise
     */
    void setActive(boolean active);

    /**
     * @return True if special mode is active, false otherwise
     */
    boolean isActive();
}
