package com.pspdfkit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pspdfkit.R;

/**
 * A simple widget class that makes it easier to handle tinted TextViews.
 * <p>
 * This widget class is very simple, and won't support anything fancy, only a single (same) tint
 * for all drawables owned by the text view.
 */
public class TintedTextView extends androidx.appcompat.widget.AppCompatTextView {

    public TintedTextView(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public TintedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintedTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs after the super constructor has applied the XML attributes, so compound drawables
     * declared in the layout are already set. Drawables set later are not tinted.
     */
    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Resolve the custom style attribute for this class.
        final TypedArray a = context.obtainStyledAttributes(
            attrs,
            R.styleable.pspdf__AppCompatTextViewTint,
            defStyleAttr,
            0);
        // Try to retrieve the drawable tint. This might not be specified so we'll need to first check if it is.
        if (a.hasValue(R.styleable.pspdf__AppCompatTextViewTint_pspdf__drawableTint)) {
            // Read the tint color to apply to the drawables.
            final int drawableTintColor = a.getColor(R.styleable.pspdf__AppCompatTextViewTint_pspdf__drawableTint, 0);
            // Retrieve the currently set compound drawables.
            final Drawable[] drawables = getCompoundDrawablesRelative();
            // The four entries are start, top, end and bottom. Positions without a drawable are
            // null and are skipped.
            for (int n = 0, count = drawables.length; n < count; n++) {
                final Drawable currentDrawable = drawables[n];
                // As we can't set this up on a per-drawable basis we'll set the same color for all of them.
                if (currentDrawable != null) {
                    // mutate() keeps the tint from leaking into other views that share the same
                    // drawable resource state.
                    DrawableCompat.setTint(DrawableCompat.wrap(currentDrawable.mutate()), drawableTintColor);
                }
            }
        }
        // Recycle the TypedArray for this attrset.
        a.recycle();
    }
}
