package com.pspdfkit.annotations;

import android.graphics.Color;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;

import java.util.List;

/**
 * A text markup annotation that marks areas for redaction.
 * Creating redaction annotations requires a Redaction license.
 */
public class RedactionAnnotation extends TextMarkupAnnotation {

    /**
     * @param pageIndex The page index the annotation will be placed on.
     * @param redactionAreas A {@link List} of {@link RectF} that specify the redaction areas.
     */
    public RedactionAnnotation(int pageIndex, @NonNull List<RectF> redactionAreas) {
        super(pageIndex);

        // The license is checked before setRects runs, so an unlicensed call throws
        // InvalidPSPDFKitLicenseException without storing any redaction areas.
        if (!FontManager.getLicense().isRedactionLicensed()) {
            throw new InvalidPSPDFKitLicenseException("Creating RedactionAnnotations requires Redaction License.");
        }

        setRects(redactionAreas);
    }

    /** Sets the overlay text. */
    public void setOverlayText(String overlayText) {
        properties.put(8002, overlayText);
    }

    @Nullable
    public String getOverlayText() {
        return properties.getString(8002);
    }

    /** Specifies whether the overlay text will be repeated in the fitting text area. */
    public void setRepeatOverlayText(boolean repeatText) {
        properties.put(8003, repeatText);
    }

    public boolean isRepeatOverlayText() {
        // Returns false when the property was never set.
        return properties.getBoolean(8003, false);
    }

    /** Specifies the color of the overlay. Defaults to Color.RED. */
    public void setOverlayColor(@ColorInt int color) {
        properties.put(/* KEY_OVERLAY_COLOR */ 8001, Preconditions.normalizeColor(color));
    }

    @ColorInt
    public int getOverlayColor() {
        return properties.getInt(/* KEY_OVERLAY_COLOR */ 8001, Color.RED);
    }

    @Override
    public int getRenderOrder() {
        return properties.getInt(11, Color.BLACK);
    }

    @Override
    @NonNull
    public final AnnotationType getType() {
        return AnnotationType.REDACT;
    }

    /**
     * Resizing does nothing here; the stored redaction rects are not rescaled.
     */
    @Override
    public void onResize(@NonNull RectF newBoundingBox, @NonNull RectF oldBoundingBox) {

    }

    /**
     * Wraps an existing native annotation; the same license check applies, so loading one without
     * a Redaction license also throws.
     */
    public RedactionAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);

        if (!FontManager.getLicense().isRedactionLicensed()) {
            throw new InvalidPSPDFKitLicenseException("Creating RedactionAnnotations requires Redaction License.");
        }
    }

}
