/*
 * Builds an anchored note hinter, which NoteHinterDrawable uses for square and circle annotations,
 * with RIGHT horizontal and CENTER vertical alignment.
 */
package com.pspdfkit.ui.notehinter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;

public class ShapeNoteHinter extends AnchoredNoteHinter {

    public ShapeNoteHinter(@NonNull Drawable icon, @NonNull Annotation annotation, @NonNull NoteHinterStyle style) {
        super(
            icon,
            annotation,
            style,
            HorizontalAlignment.RIGHT,
            VerticalAlignment.CENTER);
    }
}
