package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.files.EmbeddedFile;
import com.pspdfkit.internal.AnnotationResource;
import com.pspdfkit.internal.NativeAnnotationHandle;

/**
 * An annotation that looks like a pin and contains the reference to an embedded file.
 */
public class FileAnnotation extends Annotation {

    /**
     * Stays null when the annotation was created without a uuid.
     */
    @Nullable
    private AnnotationResource resource;

    public FileAnnotation(@NonNull final NativeAnnotationHandle handle, final boolean canResize, @Nullable final String uuid) {
        super(handle, canResize);
        if (uuid != null) {
            resource = new AnnotationResource(this, uuid);
            getDelegate().setAnnotationResource(resource);
        }
    }

    /**
     * Left empty, so resizing does not change any stored content of this annotation.
     */
    @Override
    public void onResize(@NonNull final RectF oldBbox, @NonNull final RectF newBbox) {
    }

    @Override
    public boolean isLocked() {
        // Always reported as locked.
        return true;
    }

    @Override
    public boolean isReplyable() {
        return false;
    }

    @Override
    @NonNull
    public AnnotationType getType() {
        return AnnotationType.FILE;
    }

    /**
     * @return A descriptor of the embedded file, if one exists.
     */
    @Nullable
    public EmbeddedFile getFileDescription() {
        // Reads the resource under this object's lock. Returns null when no resource was attached.
        synchronized (this) {
            return resource == null ? null : resource.getEmbeddedFile();
        }
    }

    @NonNull
    public String getIconName() {
        // Property 4000 holds the icon name.
        final String name = properties.getString(4000);
        if (name == null) {
            // Fall back to the push pin icon if no icon name is set.
            return "PushPin";
        }
        return name;
    }
}
