package com.pspdfkit.annotations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.NativeAnnotationHandle;

import java.util.EnumSet;

/**
 * An annotation that marks up existing PDF contents, which will usually be text.
 */
public abstract class MarkupAnnotation extends ResourceAnnotation {

    static {
        // Loads the ResizeMode enum together with this class.
        ResizeMode resizeMode = ResizeMode.USE_ANNOTATION_RECTANGLE;
    }

    /**
     * The uuid is passed on to the resource superclass.
     */
    MarkupAnnotation(@NonNull NativeAnnotationHandle handle, boolean shouldBeDisplayed, @Nullable String uuid) {
        super(handle, shouldBeDisplayed, uuid);
    }

    @NonNull
    public EnumSet<AnnotationFlag> getFlags() {
        // Returns a copy, so callers cannot change the stored flags through it. An empty set is
        // returned when no flags are stored.
        final EnumSet<AnnotationFlag> flags = this.properties.get(7001, EnumSet.class);
        return flags == null ? EnumSet.noneOf(AnnotationFlag.class) : EnumSet.copyOf(flags);
    }
}
