package com.pspdfkit.ui.rendering;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;

/**
 * Implement this interface to decide how annotations are rendered.
 */
public interface OverlayRenderStrategyProvider {

    /**
     * Chosen per annotation: one renders the annotation's appearance stream, the other uses the
     * platform's own rendering.
     */
    enum RenderStrategy {
        /**
         * Render the {@link Annotation} by rendering its appearance stream.
         */
        AP_STREAM_RENDERING,

        /**
         * Render the {@link Annotation} using the platform's rendering.
         */
        PLATFORM_RENDERING,
    }

    /**
     * Determines which render strategy should be used when rendering an annotation.
     *
     * @param annotation The {@link Annotation} to be rendered.
     * @return The {@link RenderStrategy} which decides how the {@link Annotation} should be rendered.
     */
    RenderStrategy getOverlayRenderStrategy(@NonNull Annotation annotation);
}
