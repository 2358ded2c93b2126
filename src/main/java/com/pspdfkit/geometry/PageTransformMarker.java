package com.pspdfkit.geometry;

/**
 * Marker interface.
 */
public interface PageTransformMarker {}
