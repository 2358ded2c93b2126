// Plain stand-in for the PDF SDK: an annotation kept by its page and id, resolved again against a document.
package com.pspdfkit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.Maybe;

public class AnnotationReference implements Parcelable {

    public static final Creator<AnnotationReference> CREATOR = new Creator<AnnotationReference>() {
        @Override
        public AnnotationReference createFromParcel(Parcel in) {
            return new AnnotationReference(in.readInt(), in.readInt());
        }

        @Override
        public AnnotationReference[] newArray(int size) {
            return new AnnotationReference[size];
        }
    };

    private final int pageIndex;
    private final int annotationId;

    public AnnotationReference(Annotation annotation) {
        this(annotation.getPageIndex(), annotation.getAnnotationId());
    }

    private AnnotationReference(int pageIndex, int annotationId) {
        this.pageIndex = pageIndex;
        this.annotationId = annotationId;
    }

    public Maybe<Annotation> resolve(DocumentInternal document) {
        return document.getAnnotationProvider().getAnnotationAsync(annotationId, pageIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(annotationId);
    }
}
