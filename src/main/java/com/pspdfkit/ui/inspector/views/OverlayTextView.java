/*
 * Shows a live preview of the overlay-text settings held by an annotation creation controller,
 * using one TextView inside a padded frame. updateOverlayText reads the text, repeat flag, colors,
 * alpha, size and font from the controller and applies them. It runs once the constructor's
 * Preconditions.doOnLayout hook fires, again in bindController, and again on each settings change
 * while bound. bindController registers this view as a settings listener and unbindController
 * removes it, so the two calls should be paired.
 */
package com.pspdfkit.ui.inspector.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
 * View used to show the overlay text property inspector with
 * a preview.
 */
@SuppressLint("ViewConstructor")
public class OverlayTextView extends FrameLayout implements Inspector, AnnotationModeListeners.AnnotationCreationSettingsListener {

    private final @NonNull TextView textView;
    private final @NonNull AnnotationCreationController controller;
    /**
     * Holds the fragment's transformation, copied in by bindController; until then it is the
     * identity matrix. updateOverlayText passes it to TextSizeUtils.scaleTextSize.
     */
    private final @NonNull Matrix matrix = new Matrix();

    public OverlayTextView(@NonNull Context context, @NonNull AnnotationCreationController annotationCreationController) {
        super(context);

        Preconditions.checkNotNull(annotationCreationController, "annotationCreationController");

        this.controller = annotationCreationController;

        InspectorDimens metrics = InspectorDimens.get(context);

        int padding = metrics.getHorizontalPadding();
        int verticalPadding = metrics.getVerticalPadding();

        setPadding(padding, verticalPadding, padding, verticalPadding);

        textView = new TextView(context);

        textView.setIncludeFontPadding(false);
        textView.setSingleLine(false);
        // blockingGet waits on the calling thread for the default font. updateOverlayText later
        // replaces this typeface with the controller's font.
        textView.setTypeface(FontManager.getInstance().getDefaultFont().blockingGet().getTypeface());
        textView.setHeight(metrics.getItemHeight());

        addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Width and height are zero before layout, which would make the repetition estimate zero.
        Preconditions.doOnLayout(this, this::updateOverlayText);
    }

    private void updateOverlayText() {
        if (controller.getRepeatOverlayText() && !TextUtils.isEmpty(controller.getOverlayText())) {
            StringBuilder overlayTextBuilder = new StringBuilder();

            // The estimate is columns times rows times 5, using float division. With width 300,
            // height 60 and text size 30, it is 10 × 2 × 5 = 100. The loop then appends a
            // five-character text 21 times, giving 105 characters. With a count of 0, the text is
            // still appended once.
            int numberOfRepetitions = (int) ((textView.getWidth() / textView.getTextSize()) * (textView.getHeight() / textView.getTextSize()) * 5f);

            while (overlayTextBuilder.length() <= numberOfRepetitions) {
                overlayTextBuilder.append(controller.getOverlayText());
            }

            textView.setText(overlayTextBuilder.toString());
        } else {
            textView.setText(controller.getOverlayText());
        }

        textView.setTextColor(controller.getColor());
        textView.setAlpha(controller.getAlpha());

        // The controller's text size is scaled through the matrix and then applied as raw pixels.
        float scaledTextSize = TextSizeUtils.scaleTextSize(controller.getTextSize(), matrix);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);

        textView.setBackgroundColor(controller.getFillColor());

        textView.setTypeface(controller.getFont().getTypeface());
    }

    /**
     * Binds this inspector view to a given controller.
     *
     * @param inspectorController The controller to bind this view to.
     */
    @Override
    public void bindController(@NonNull final InspectorController inspectorController) {
        // The transformation is fetched before the update so the first preview after binding
        // already uses it.
        FragmentBinder.getTransformation(controller.getFragment(), matrix);

        updateOverlayText();

        controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public int getPropertyInspectorMinHeight() {
        // Both height bounds are reported as zero.
        return 0;
    }

    @Override
    public int getPropertyInspectorMaxHeight() {
        return 0;
    }

    @Override
    public int getSuggestedHeight() {
        // Returns zero until the view has been measured.
        return getMeasuredHeight();
    }

    @Override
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

    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        // The parameter shadows the field, and updateOverlayText reads the field, which is the
        // controller given to the constructor.
        updateOverlayText();
    }

    @Override
    public void unbindController() {
        controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
    }
}
