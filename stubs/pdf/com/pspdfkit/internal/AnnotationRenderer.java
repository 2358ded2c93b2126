// Plain stand-in for the PDF SDK: annotations are drawn as part of their page, so the bitmap is handed back as is.
package com.pspdfkit.internal;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.page.PageConfiguration;

import io.reactivex.Single;

public final class AnnotationRenderer {

    private AnnotationRenderer() {
    }

    public static Single<Bitmap> render(DocumentInternal document, Annotation annotation, Bitmap bitmap, PageConfiguration configuration) {
        return Single.just(bitmap);
    }
}
