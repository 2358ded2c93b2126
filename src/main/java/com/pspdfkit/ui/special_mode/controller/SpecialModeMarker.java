package com.pspdfkit.ui.special_mode.controller;

/**
 * Marker interface.
 */
public interface SpecialModeMarker {

}
