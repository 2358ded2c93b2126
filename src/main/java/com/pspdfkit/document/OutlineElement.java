package com.pspdfkit.document;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Represents an outline element.
 */
public class OutlineElement {

    /**
     * Title of the outline element, displayed to the user.
     */
    private final String title;
    /**
     * Color of the title of this outline element.
     */
    @ColorInt
    private final int color;
    /**
     * Style of the title of this outline element.
     */
    private final int style;
    /**
     * Action performed upon user interaction.
     */
    @Nullable
    private final Action action;

    /**
     * A destination to which this outline element points to.
     */
    @Nullable
    private final String destination;

    /**
     * Sub-elements of this outline element, which can be used to create a hierarchy.
     */
    private final List<OutlineElement> children;
    /**
     * Whether or not the outline element is expanded in the UI.
     */
    private final boolean expanded;

    /**
     * Gets this element's action.
     */
    @Nullable
    public Action getAction() {
        return action;
    }

    /**
     * Gets the sub-elements of this element.
     */
    @NonNull
    public List<OutlineElement> getChildren() {
        // Returned without copying. By default this is Collections.emptyList(), which rejects
        // modification, while lists from setChildren are a mutable copy.
        return children;
    }

    /**
     * Gets the color of this element.
     */
    @ColorInt
    public int getColor() {
        return color;
    }

    /**
     * Gets the destination of this element.
     */
    @Nullable
    public String getDestination() {
        return destination;
    }

    /**
     * Gets the style of this element.
     */
    public int getStyle() {
        return style;
    }

    /**
     * Equality uses only color, style, action and title; destination, expanded and children are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OutlineElement)) return false;
        OutlineElement outlineElement = (OutlineElement) o;
        if (color != outlineElement.color) return false;
        if (style != outlineElement.style) return false;
        if (!Objects.equals(action, outlineElement.action)) return false;
        return Objects.equals(title, outlineElement.title);
    }

    /**
     * Gets this element's title.
     */
    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Gets if this element is initially expanded.
     */
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int hashCode() {
        // Dereferences title directly, relying on the Builder having checked it at construction.
        int result = title.hashCode();
        result = 31 * result + color;
        result = 31 * result + style;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Destination, expanded and children are left out of this text.
        return "OutlineElement{" +
                "action=" + action +
                ", title='" + title + '\'' +
                ", color=" + color +
                ", style=" + style +
                '}';
    }

    /**
     * Private, so elements come only from Builder, which always supplies a checked title and a
     * non-null children list.
     */
    private OutlineElement(final String title, @ColorInt final int color, final int style, final boolean expanded, @Nullable final Action action, @Nullable final String destination, @NonNull final List<OutlineElement> children) {
        this.title = title;
        this.color = color;
        this.style = style;
        this.children = children;
        this.action = action;
        this.destination = destination;
        this.expanded = expanded;
    }

    /**
     * Helpful builder to easily construct OutlineElements
     */
    public static final class Builder {

        /**
         * Required fields for every element.
         */
        private String title;
        /**
         * Optional fields with default values, if they are not modified.
         */
        @ColorInt
        private int color = 0xFF000000;
        /**
         * The color default above, 0xFF000000, is opaque black in ARGB; style defaults to 0 and
         * elements start collapsed.
         */
        private int style = 0;
        private boolean expanded = false;
        @Nullable
        private Action action = null;
        /**
         * Optional destination field.
         */
        private String destination = null;
        /**
         * Optional children.
         */
        @NonNull
        private List<OutlineElement> children = Collections.emptyList();

        /**
         * The title is checked here rather than in build(), since it is the only required field.
         */
        public Builder(final String title) {
            Preconditions.check((Object) title, "title");
            this.title = title;
        }

        /**
         * Builds the actual {@link OutlineElement}
         */
        @NonNull
        public OutlineElement build() {
            // The element shares the builder's current children list; a later setChildren call
            // replaces that list instead of changing it, so elements built earlier keep their
            // children.
            return new OutlineElement(title, color, style, expanded, action, destination, children);
        }

        /**
         * Sets the action of this element.
         */
        public Builder setAction(Action action) {
            // Null is accepted and removes any action; equals and hashCode handle a null action.
            this.action = action;
            return this;
        }

        /**
         * Sets the children elements of this element. The given list is copied.
         */
        @NonNull
        public Builder setChildren(@NonNull final List<OutlineElement> children) {
            Preconditions.check((Object) children, "children");
            // Copying means later changes to the caller's list never reach elements built from
            // this builder.
            this.children = new ArrayList<>(children);
            return this;
        }

        /**
         * Sets the color of this element.
         *
         * @param color a color, represented by a 4byte integer in ARGB order. Most used colors can be found in {@link android.graphics.Color}.
         */
        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * Sets if this element is initially expanded in the UI.
         */
        public Builder setExpanded(final boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        /**
         * Sets the destination of this element.
         */
        public Builder setDestination(@Nullable final String destination) {
            this.destination = destination;
            return this;
        }

        /**
         * Sets the style of this element.
         */
        public Builder setStyle(final int style) {
            this.style = style;
            return this;
        }
    }
}
