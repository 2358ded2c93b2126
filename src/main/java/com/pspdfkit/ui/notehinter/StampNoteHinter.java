/*
 * Builds an anchored note hinter for stamp annotations that passes icon, annotation and style
 * through with RIGHT horizontal and CENTER vertical alignment.
 */
package com.pspdfkit.ui.notehinter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;

public class StampNoteHinter extends AnchoredNoteHinter {

    public StampNoteHinter(@NonNull Drawable icon, @NonNull Annotation annotation, @NonNull NoteHinterStyle style) {
        super(
            icon,
            annotation,
            style,
            HorizontalAlignment.RIGHT,
            VerticalAlignment.CENTER);
    }
}
