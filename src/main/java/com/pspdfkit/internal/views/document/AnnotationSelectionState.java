/*
 * Captures an annotation selection (the active creation tool and variant, the selected
 * annotations, an optional linked form element and a text selection) in a Parcelable form that
 * holds annotations as AnnotationReference objects rather than live Annotation instances. After
 * restoring, callers turn the references back into objects through resolveAnnotations and
 * resolveLinkedAnnotation. Both need a DocumentInternal and deliver their results asynchronously
 * through RxJava.
 */
package com.pspdfkit.internal.views.document;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.AnnotationReference;
import com.pspdfkit.internal.DocumentInternal;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnotationSelectionState implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<AnnotationSelectionState> CREATOR = new Creator<AnnotationSelectionState>() {

        @Override
        public AnnotationSelectionState createFromParcel(final Parcel in) {
            return new AnnotationSelectionState(in);
        }

        @Override
        public AnnotationSelectionState[] newArray(final int size) {
            return new AnnotationSelectionState[size];
        }
    };
    private final AnnotationCreationTool toolType;
    private final AnnotationToolVariant toolVariant;
    /**
     * Holds one reference per annotation passed to the constructor, in the same order; it may be
     * empty, which hasAnnotations and resolveAnnotations treat as no selection.
     */
    @NonNull private final List<AnnotationReference> annotations;
    /**
     * Refers to the annotation behind the linked form element, not to the form element itself;
     * resolveLinkedAnnotation goes from that annotation back to its form element.
     */
    @Nullable private final AnnotationReference linkedAnnotation;
    @Nullable private final TextSelection textSelection;

    public AnnotationSelectionState(@NonNull AnnotationCreationTool toolType, @Nullable AnnotationToolVariant toolVariant, @NonNull List<Annotation> annotations, @Nullable FormElement linkedAnnotation,
                                    @Nullable TextSelection textSelection) {
        this.toolType = toolType;
        this.toolVariant = toolVariant;
        this.linkedAnnotation = linkedAnnotation != null ? new AnnotationReference(linkedAnnotation.getAnnotation()) : null;
        this.textSelection = textSelection;

        // Presized to the input list, which must be non-null because its size is read before the
        // loop.
        this.annotations = new ArrayList<>(annotations.size());
        for (final Annotation annotation : annotations) {
            this.annotations.add(new AnnotationReference(annotation));
        }
    }

    @NonNull
    public AnnotationCreationTool getToolType() {
        return toolType;
    }

    @Nullable
    public AnnotationToolVariant getToolVariant() {
        return toolVariant;
    }

    @Nullable
    public TextSelection getTextSelection() {
        return textSelection;
    }

    public boolean hasAnnotations() {
        return !annotations.isEmpty();
    }

    public boolean hasLinkedAnnotation() {
        return linkedAnnotation != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The tool is stored by enum constant name and parsed back with valueOf, so renaming a
        // constant breaks restoring older parcels; a null tool round-trips as null. These five
        // writes must stay in the same order as the reads in the Parcel constructor.
        dest.writeString(toolType == null ? null : toolType.name());
        dest.writeParcelable(toolVariant, 0);
        dest.writeTypedList(annotations);
        dest.writeParcelable(linkedAnnotation, flags);
        dest.writeParcelable(textSelection, flags);
    }

    public Single<List<Annotation>> resolveAnnotations(final DocumentInternal document) {
        // Returns at once without scheduling any background work.
        if (this.annotations.isEmpty()) {
            return Single.just(Collections.<Annotation>emptyList());
        }

        // Each reference is resolved on the background scheduler, and flatMapMaybe drops those
        // that resolve to nothing. Three references with one empty result give a two-element list,
        // and a null document makes every reference resolve empty.
        return Observable.fromIterable(this.annotations).subscribeOn(FontManager.getSchedulerProvider().getBackgroundScheduler()).flatMapMaybe(input -> AnnotationSelectionState.resolveAnnotation(document, input)).toList();
    }

    public Maybe<FormElement> resolveLinkedAnnotation(final DocumentInternal document) {
        if (linkedAnnotation == null || document == null) {
            return Maybe.empty();
        }

        // Resolves the stored annotation, then asks it for its form element; a non-widget
        // annotation ends as an empty Maybe.
        return linkedAnnotation.resolve(document).flatMap(AnnotationSelectionState::resolveWidget);
    }

    private static MaybeSource<Annotation> resolveAnnotation(final DocumentInternal document, final AnnotationReference annotationReference) throws Exception {
        return document == null ? Maybe.empty() : annotationReference.resolve(document);
    }

    // Only widget annotations are backed by a form element.
    private static MaybeSource<FormElement> resolveWidget(Annotation annotation) throws Exception {
        if (annotation.getType() == AnnotationType.WIDGET) {
            return ((WidgetAnnotation) annotation).getFormElementAsync();
        } else {
            return Maybe.empty();
        }
    }

    protected AnnotationSelectionState(final Parcel in) {
        final String tempToolType = in.readString();
        // valueOf throws IllegalArgumentException for a name that no longer matches any constant.
        this.toolType = tempToolType == null ? null : AnnotationCreationTool.valueOf(tempToolType);
        this.toolVariant = in.readParcelable(AnnotationToolVariant.class.getClassLoader());
        this.annotations = in.createTypedArrayList(AnnotationReference.CREATOR);
        this.linkedAnnotation = in.readParcelable(AnnotationReference.class.getClassLoader());
        this.textSelection = in.readParcelable(TextSelection.class.getClassLoader());
    }
}
