// Stand-in for the PDF SDK: a row of item previews; tapping one selects it and reports its value.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class ItemPickerView<T> extends LinearLayout {

    public enum LineStylePreset { DEFAULT }

    public static class Item<T> {
        final View view;
        final T value;

        public Item(View view, T value) {
            this.view = view;
            this.value = value;
        }
    }

    protected ItemPickerView(Context context, String contentDescriptionPrefix, List<Item<T>> items, T currentItem) {
        super(context);
        setOrientation(HORIZONTAL);
        for (Item<T> item : items) {
            item.view.setContentDescription(contentDescriptionPrefix + " " + item.value);
            item.view.setSelected(item.value.equals(currentItem));
            item.view.setOnClickListener(v -> {
                for (Item<T> other : items) other.view.setSelected(other == item);
                onItemPicked(item.value);
            });
            addView(item.view);
        }
    }

    protected abstract void onItemPicked(T value);
}
