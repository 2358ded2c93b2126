/*
 * Offers a choice of LineEndType values, each shown as a LinePreviewView with that end type drawn
 * on one side of a line. The previews and their values are built before the ItemPickerView
 * superclass is constructed. A picked value is forwarded to an optional listener. The isLineStart
 * flag chooses which side of the preview line shows the type.
 */
package com.pspdfkit.ui.inspector.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.InspectorDimens;
import com.pspdfkit.internal.ItemPickerView;
import com.pspdfkit.internal.LinePreviewView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ColorPickerView extends ItemPickerView<LineEndType> {

    @Nullable
    OnItemPickedListener listener;

    public ColorPickerView(@NonNull final Context context,
                           @NonNull final String contentDescriptionPrefix,
                           @NonNull final List<LineEndType> items,
                           @NonNull final LineEndType currentItem,
                           final boolean isLineStart,
                           @Nullable final OnItemPickedListener listener) {
        // buildItems is static so it can run inside the super call, before this instance's fields
        // exist.
        super(context, contentDescriptionPrefix, buildItems(context, items, isLineStart), currentItem);
        this.listener = listener;
    }

    @NonNull
    private static List<Item<LineEndType>> buildItems(@NonNull final Context context, @NonNull final List<LineEndType> items,
                                                      final boolean isLineStart) {
        final List<Item<LineEndType>> itemPairs = new ArrayList<>();

        final InspectorDimens dimens = InspectorDimens.get(context);
        // A 2 dp stroke converted to pixels and truncated, e.g. a density of 2.625 gives 5.25,
        // stored as 5.
        final int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        final int size = dimens.getPreviewSize();

        for (final LineEndType type : items) {
            // With isLineStart true the type goes at the line start and NONE at the end; with
            // false the two are swapped.
            final LinePreviewView preview = new LinePreviewView(context,
                    size, strokeWidth, LineStylePreset.DEFAULT,
                    isLineStart ? type : LineEndType.NONE,
                    isLineStart ? LineEndType.NONE : type);
            final Item<LineEndType> pair = new Item<>(preview, type);
            itemPairs.add(pair);
        }

        return itemPairs;
    }

    @Override
    protected void onItemPicked(final LineEndType value) {
        // Without a listener the pick has no effect beyond the superclass handling.
        if (listener != null) {
            listener.onLineEndTypePicked(this, value);
        }
    }

    public interface OnItemPickedListener {
        void onLineEndTypePicked(final ColorPickerView view, LineEndType value);
    }
}
