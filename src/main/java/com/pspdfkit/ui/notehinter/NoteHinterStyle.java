package com.pspdfkit.ui.notehinter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

/**
 * Based on the current theme and style, obtains various parameters for rendering
 * annotation "has note" hints.
 */
public class NoteHinterStyle {

    /** Icon to use when annotation has note attached (i.e. replies). */
    public int iconResId;

    /** Whether the intrinsic size of the icon is used. */
    public final boolean useIntrinsicSize;

    /** Width of the hinter. */
    public final int width;

    /** Height of the hinter. */
    public final int height;

    /** Color of the hinter. */
    public final int color;

    /** Alpha of the hinter. */
    public final int alpha;

    /** Left padding for the text markup annotation elements. */
    public final int textMarkupLeftPadding;

    /** Parses style and default values from the passed theme. */
    public NoteHinterStyle(Context context) {

        final Resources resources = context.getResources();
        // No attribute set is passed, so values come from the theme's
        // pspdf__annotationNoteHinterStyle attribute or else the PSPDFKit.AnnotationNoteHinter
        // style. Each getter below falls back to a library resource.
        final TypedArray styles =
            context
                .getTheme()
                .obtainStyledAttributes(
                    null,
                    R.styleable.pspdf__AnnotationNoteHinter,
                    R.attr.pspdf__annotationNoteHinterStyle,
                    R.style.PSPDFKit_AnnotationNoteHinter);

        // Defaults to false when neither the theme nor the style sets it.
        useIntrinsicSize =
            styles.getBoolean(R.styleable.pspdf__AnnotationNoteHinter_pspdf__useNoteHinterIntrinsicSize, false);

        width =
            styles.getDimensionPixelSize(
                R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterWidth,
                resources.getDimensionPixelSize(R.dimen.pspdf__annotation_note_hinter_width));

        height =
            styles.getDimensionPixelSize(
                R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterHeight,
                resources.getDimensionPixelSize(R.dimen.pspdf__annotation_note_hinter_height));

        color =
            styles.getColor(
                R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterColor,
                ContextCompat.getColor(context, R.color.pspdf__annotation_note_hinter_color));

        alpha =
            styles.getInteger(
                R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterAlpha,
                resources.getInteger(R.integer.pspdf__annotation_note_hinter_alpha));

        textMarkupLeftPadding =
            styles.getDimensionPixelSize(
                R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterTextMarkupLeftPadding,
                resources.getDimensionPixelSize(R.dimen.pspdf__annotation_note_hinter_text_markup_left_padding));

        // Unlike the other fields, iconResId is not final and can be replaced after construction.
        iconResId =
            styles.getResourceId(
                R.styleable.pspdf__AnnotationNoteHinter_pspdf__noteHinterIcon, R.drawable.pspdf__ic_replies);

        // Must stay last, because the TypedArray cannot be read after recycle.
        styles.recycle();
    }
}
