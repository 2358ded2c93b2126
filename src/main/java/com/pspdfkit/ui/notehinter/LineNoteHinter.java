/*
 * Builds an anchored note hinter for line annotations by passing the icon, annotation and style to
 * the base class, with both horizontal and vertical alignment set to CENTER.
 */
package com.pspdfkit.ui.notehinter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;

/** Note hinter for line annotations. */
public class LineNoteHinter extends AnchoredNoteHinter {

    public LineNoteHinter(@NonNull Drawable icon, @NonNull Annotation annotation, @NonNull NoteHinterStyle style) {
        super(
            icon,
            annotation,
            style,
            HorizontalAlignment.CENTER,
            VerticalAlignment.CENTER);
    }
}
