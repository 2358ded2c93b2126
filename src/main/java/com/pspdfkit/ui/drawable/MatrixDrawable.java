package com.pspdfkit.ui.drawable;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.Preconditions;

/**
 * Base class for drawables that need a {@link Matrix} to correctly position their content.
 */
public abstract class MatrixDrawable extends Drawable {

    @NonNull private final Matrix matrix = new Matrix();

    /**
     * Returns the live instance, so a subclass that modifies it changes the drawable's own state.
     */
    protected final Matrix getMatrix() {
        return matrix;
    }

    /**
     * Updates the matrix of the drawable.
     *
     * @param matrix A new matrix for the drawable.
     */
    public void updateMatrix(@NonNull Matrix matrix) {
        Preconditions.requireArgumentNotNull(matrix, "matrix");
        // The values are copied, so later changes to the caller's matrix do not affect this
        // drawable.
        this.matrix.set(matrix);
    }
}
