package com.pspdfkit.configuration.page;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.drawable.MatrixDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable settings for page thumbnails. A color field stays null until its setter stores a
 * value.
 */
public class ThumbnailConfiguration {
    public final int pageIndex;
    public final Integer borderColor;
    public final Integer backgroundColor;
    public final Integer highlightColor;
    public final Integer selectionColor;
    public final boolean showLabels;
    public final boolean showBorders;
    public final boolean visibleOnLoad;
    public final boolean allowReorder;
    public final Bitmap placeholder;
    public final boolean trackSelection;
    public final int columnCount;
    public final int rowCount;
    public final int padding;
    public final int spacing;
    public final List<MatrixDrawable> items;
    public final boolean allowZoom;

    /**
     * Parameter order differs from field order: allowReorder precedes placeholder, and spacing
     * precedes padding. Because spacing and padding are both int, swapping them at a call site
     * compiles without error.
     */
    private ThumbnailConfiguration(int pageIndex,
                          @ColorInt @Nullable Integer borderColor,
                          @ColorInt @Nullable Integer backgroundColor,
                          @ColorInt @Nullable Integer highlightColor,
                          @ColorInt @Nullable Integer selectionColor,
                          boolean allowReorder,
                          @Nullable Bitmap placeholder,
                          boolean trackSelection,
                          int columnCount,
                          int rowCount,
                          int spacing,
                          int padding,
                          boolean showLabels,
                          boolean showBorders,
                          boolean visibleOnLoad,
                          List<MatrixDrawable> items,
                          boolean allowZoom
    ) {
        this.pageIndex = pageIndex;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.selectionColor = selectionColor;
        this.showLabels = showLabels;
        this.showBorders = showBorders;
        this.visibleOnLoad = visibleOnLoad;
        this.allowReorder = allowReorder;
        this.placeholder = placeholder;
        this.trackSelection = trackSelection;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.spacing = spacing;
        this.padding = padding;
        this.items = items;
        this.allowZoom = allowZoom;
    }

    /**
     * Builds a {@link ThumbnailConfiguration} instance with the specified settings.
     */
    public static class Builder {
        private final List<MatrixDrawable> items = new ArrayList<>();
        /**
         * pageIndex stays -1 unless setPageIndex is called, so -1 marks that no index was set.
         */
        private int pageIndex = -1;
        private Integer borderColor = null;
        private Integer backgroundColor = null;
        private Integer highlightColor = null;
        private Integer selectionColor = null;
        private boolean showLabels = false;
        private boolean showBorders = false;
        private boolean visibleOnLoad = false;
        /**
         * allowReorder and allowZoom default to true; every other flag defaults to false.
         */
        private boolean allowReorder = true;
        private Bitmap placeholder = null;
        private boolean trackSelection = false;
        /**
         * columnCount, rowCount, spacing and padding default to 0 and placeholder to null; build
         * passes these values through unchanged.
         */
        private int columnCount = 0;
        private int rowCount = 0;
        private int spacing = 0;
        private int padding = 0;
        private boolean allowZoom = true;

        public Builder() {

        }

        /**
         * Builds {@link ThumbnailConfiguration} instance with the specified parameters.
         *
         * @return Builds {@link ThumbnailConfiguration} instance with the specified parameters.
         */
        public ThumbnailConfiguration build() {
            // Arguments must follow the constructor's order, not the field order above; note the
            // spacing and padding swap.
            return new ThumbnailConfiguration(pageIndex,
                borderColor,
                backgroundColor,
                highlightColor,
                selectionColor,
                allowReorder,
                placeholder,
                trackSelection,
                columnCount,
                rowCount,
                spacing,
                padding,
                showLabels,
                showBorders,
                visibleOnLoad,
                items,
                allowZoom
            );
        }

        /**
         * Sets the border color.
         *
         * @param color The border color.
         */
        public Builder setBorderColor(@ColorInt int color) {
            // The int argument is boxed into the Integer field. Once the border, background or
            // highlight setter runs, that color cannot be reset to null through the builder.
            this.borderColor = color;
            return this;
        }

        /**
         * Sets the background color of the thumbnail items.
         *
         * @param color The background color of the thumbnail items.
         */
        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * Sets the highlight color.
         *
         * @param color The highlight color.
         */
        public Builder setHighlightColor(@ColorInt int color) {
            this.highlightColor = color;
            return this;
        }

        /**
         * Sets whether labels should be shown.
         *
         * @param showLabels Whether labels should be shown.
         */
        public Builder setShowLabels(boolean showLabels) {
            this.showLabels = showLabels;
            return this;
        }

        /**
         * Sets the page index.
         *
         * @param pageIndex The page index.
         */
        public Builder setPageIndex(int pageIndex) {
            // No range check; negative values, including the default -1, are stored as given.
            this.pageIndex = pageIndex;
            return this;
        }

        /**
         * Sets whether zooming is allowed.
         * Default is true.
         *
         * @param allowZoom True if zooming is allowed.
         */
        public Builder setAllowZoom(boolean allowZoom) {
            this.allowZoom = allowZoom;
            return this;
        }

        /**
         * Sets the selection color.
         *
         * @param color The selection color.
         */
        public Builder setSelectionColor(@ColorInt @Nullable Integer color) {
            // Unlike the other color setters, this takes a nullable Integer, so passing null
            // clears a selection color set earlier.
            this.selectionColor = color;
            return this;
        }

        /**
         * Sets whether borders should be shown around the individual items.
         *
         * @param showBorders Whether borders should be shown around the individual items.
         */
        public Builder setShowBorders(boolean showBorders) {
            this.showBorders = showBorders;
            return this;
        }
    }
}
