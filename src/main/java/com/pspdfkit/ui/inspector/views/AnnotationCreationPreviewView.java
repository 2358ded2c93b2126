/*
 * Shows a sample text styled like new annotations will be, reading color, alpha, text size, fill
 * color and font from the creation controller given at construction. Binding captures the
 * fragment's transformation matrix, applies the style, then subscribes to settings changes so
 * later changes restyle the text. Unbinding removes that subscription. The text size is scaled by
 * the captured matrix, so the preview size follows the fragment's transformation.
 */
package com.pspdfkit.ui.inspector.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pspdfkit.R;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.FragmentBinder;
import com.pspdfkit.internal.InspectorDimens;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.TextSizeUtils;
import com.pspdfkit.ui.inspector.Inspector;
import com.pspdfkit.ui.inspector.InspectorController;
import com.pspdfkit.ui.inspector.InspectorViewUtils;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

/**
 * Displays a text preview that is rendered in a similar way that annotation creation
 * settings.
 */
@SuppressLint("ViewConstructor")
public class AnnotationCreationPreviewView extends FrameLayout implements Inspector, AnnotationModeListeners.AnnotationCreationSettingsListener {

    /**
     * Filled by FragmentBinder on each bind and read by applyStyle to scale the controller's text
     * size into pixels.
     */
    private final Matrix matrix = new Matrix();
    private final AnnotationCreationController controller;

    private final TextView sampleText;

    public AnnotationCreationPreviewView(@NonNull final Context context, @NonNull final AnnotationCreationController annotationCreationController) {
        super(context);

        Preconditions.requireNotNull(annotationCreationController, "annotationCreationController");
        controller = annotationCreationController;

        final InspectorDimens dimens = InspectorDimens.get(context);

        final int padding = dimens.getHorizontalPadding();
        final int paddingVertical = dimens.getVerticalPadding();
        setPadding(padding, paddingVertical, padding, paddingVertical);

        sampleText = new TextView(context);
        sampleText.setIncludeFontPadding(false);
        sampleText.setSingleLine(false);
        sampleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The default font is loaded synchronously here; applyStyle replaces it with the
        // controller's font once bound.
        sampleText.setTypeface(FontManager.getInstance().getDefaultFont().blockingGet().getTypeface());
        // Fixed to the inspector item height, so larger text sizes are laid out within this height
        // rather than growing the row.
        sampleText.setHeight(dimens.getItemHeight());
        sampleText.setText(R.string.pspdf__sample);
        addView(sampleText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bindController(@NonNull final InspectorController controller) {
        // Must run before applyStyle, because the text size scaling reads this matrix.
        FragmentBinder.getTransformation(this.controller.getFragment(), matrix);

        applyStyle();

        // Without the matching removal in unbindController, the manager keeps calling back into
        // this view.
        this.controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public void unbindController() {
        controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public int getPropertyInspectorMaxHeight() {
        return 0;
    }

    @Override
    public int getPropertyInspectorMinHeight() {
        return 0;
    }

    @Override
    public int getSuggestedHeight() {
        // Before the first measure pass this is zero.
        return getMeasuredHeight();
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public boolean isViewStateRestorationEnabled() {
        return InspectorViewUtils.isViewStateRestorationEnabled(this);
    }

    @Override
    public void onHidden() {
        InspectorViewUtils.onHidden(this);
    }

    @Override
    public void onShown() {
        InspectorViewUtils.onShown(this);
    }

    /**
     * The passed controller is ignored; applyStyle reads the one held since construction.
     */
    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull final AnnotationCreationController controller) {
        applyStyle();
    }

    private void applyStyle() {
        sampleText.setTextColor(controller.getColor());
        sampleText.setAlpha(controller.getAlpha());
        final float textSize = TextSizeUtils.scaleTextSize(controller.getTextSize(), matrix);
        // The size is already scaled to pixels, so COMPLEX_UNIT_PX stops the TextView from
        // applying display density a second time.
        sampleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        sampleText.setBackgroundColor(controller.getFillColor());
        sampleText.setTypeface(controller.getFont().getTypeface());
    }

}
