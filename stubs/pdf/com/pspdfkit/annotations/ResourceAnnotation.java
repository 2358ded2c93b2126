// Plain stand-in for the PDF SDK: an annotation that carries a resource.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.AnnotationResource;
import com.pspdfkit.internal.NativeAnnotationHandle;

public abstract class ResourceAnnotation extends Annotation {

    ResourceAnnotation(NativeAnnotationHandle handle, boolean canResize, String uuid) {
        super(handle, canResize);
        if (uuid != null) getDelegate().setAnnotationResource(new AnnotationResource(this, uuid));
    }

    @Override
    public void onResize(RectF oldBoundingBox, RectF newBoundingBox) {
    }
}
