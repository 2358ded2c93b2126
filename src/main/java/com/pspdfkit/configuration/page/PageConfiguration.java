package com.pspdfkit.configuration.page;

import androidx.annotation.Nullable;

/**
 * Immutable snapshot of page settings. The Integer fields are null when the builder never set
 * them, so readers must null-check before unboxing.
 */
public class PageConfiguration {
    public final Integer startPage;
    public final Integer endPage;
    public final Integer initialPage;
    public final boolean scrollEnabled;
    public final boolean zoomEnabled;
    public final boolean animated;
    public final boolean snapToPage;
    public final Integer pageSpacing;

    private PageConfiguration(@Nullable Integer startPage,
                              @Nullable Integer endPage,
                              @Nullable Integer initialPage,
                              @Nullable Integer pageSpacing,
                              boolean scrollEnabled,
                              boolean zoomEnabled,
                              boolean animated,
                              boolean snapToPage) {
        this.startPage = startPage;
        this.endPage = endPage;
        this.initialPage = initialPage;
        this.pageSpacing = pageSpacing;
        this.scrollEnabled = scrollEnabled;
        this.zoomEnabled = zoomEnabled;
        this.animated = animated;
        this.snapToPage = snapToPage;
    }

    /**
     * Builds a {@link PageConfiguration} instance with the specified settings.
     */
    public static class Builder {
        /**
         * All Integer options start unset (null). Of the flags, only snapToPage defaults to true.
         */
        private Integer startPage = null;
        private Integer endPage = null;
        private Integer initialPage = null;
        private Integer pageSpacing = null;
        private boolean scrollEnabled = false;
        private boolean zoomEnabled = false;
        private boolean animated = false;
        private boolean snapToPage = true;

        public Builder() {

        }

        /**
         * Builds {@link PageConfiguration} instance with the specified parameters.
         *
         * @return Builds {@link PageConfiguration} instance with the specified parameters.
         */
        public PageConfiguration build() {
            // Each call creates a new instance from the current values, so one builder can produce
            // several configurations.
            return new PageConfiguration(startPage, endPage, initialPage, pageSpacing,
                scrollEnabled, zoomEnabled, animated, snapToPage);
        }

        /**
         * Sets the first page index to display.
         * @param page The first page index.
         * @return The current Builder instance.
         */
        public Builder setStartPage(Integer page) {
            // Like the other Integer setters, this accepts null, which restores the unset state.
            startPage = page;
            return this;
        }

        /**
         * Sets the last page index to display.
         * @param page The last page index.
         * @return The current Builder instance.
         */
        public Builder setEndPage(Integer page) {
            endPage = page;
            return this;
        }

        /**
         * No check ties initialPage to startPage or endPage; any value is stored as given.
         */
        public Builder setInitialPage(Integer page) {
            initialPage = page;
            return this;
        }

        public Builder setScrollEnabled(boolean enabled) {
            scrollEnabled = enabled;
            return this;
        }

        public Builder setAnimated(boolean enabled) {
            animated = enabled;
            return this;
        }

        public Builder setSnapToPage(boolean enabled) {
            snapToPage = enabled;
            return this;
        }

        /**
         * Stored without a range check, so negative or null values pass through to the
         * configuration.
         */
        public Builder setPageSpacing(Integer spacing) {
            pageSpacing = spacing;
            return this;
        }

        public Builder setZoomEnabled(boolean enabled) {
            zoomEnabled = enabled;
            return this;
        }
    }
}
