// Plain stand-in for the PDF SDK: a resource attached to an annotation (nothing to sync here).
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.files.EmbeddedFile;

public class AnnotationResource {

    public AnnotationResource(Annotation annotation, String uuid) {
    }

    public boolean syncToNative() {
        return false;
    }

    public boolean prepareForSync() {
        return false;
    }

    public void release() {
    }

    public boolean isModified() {
        return false;
    }

    public void clearModified() {
    }

    public boolean hasPendingChanges() {
        return false;
    }

    public EmbeddedFile getEmbeddedFile() {
        return null;
    }
}
