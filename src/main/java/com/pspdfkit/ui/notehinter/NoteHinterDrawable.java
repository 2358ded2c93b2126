/*
 * Supplies note hint drawables for each page of a document. The synchronized createHinters lists a
 * page's annotations and keeps those that NoteHinterUtils accepts. For each one it reuses the
 * cached hinter of the same annotation object or builds a new one chosen by annotation type. It
 * releases cached hinters that were not reused and stores the new list per page. Creation and
 * removal events notify listeners only for qualifying annotations. Z-order changes always notify,
 * and updates are ignored.
 */
package com.pspdfkit.ui.notehinter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.TextMarkupAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.NoteHinterUtils;
import com.pspdfkit.ui.drawable.DrawableProvider;
import com.pspdfkit.ui.drawable.MatrixDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and manages hinters for annotations.
 */
public class NoteHinterDrawable extends DrawableProvider implements AnnotationProvider.AnnotationProviderListener {

    /**
     * Maps a page index to the hinters returned by the last createHinters call for that page.
     */
    @NonNull private final androidx.collection.SparseArrayCompat<List<NoteHinter>> cache = new androidx.collection.SparseArrayCompat<>();
    @NonNull private final NoteHinterStyle style;

    /** Icon to use when annotation has note attached (i.e. replies). */
    @Nullable private final Drawable icon;

    /** Constructs the drawable with default style attributes. */
    public NoteHinterDrawable(@NonNull Context context) {
        style = new NoteHinterStyle(context);
        // When the icon cannot be loaded it stays null, and createHinters then returns an empty
        // list for every page.
        icon = androidx.core.content.ContextCompat.getDrawable(context, style.iconResId);
    }

    @Nullable
    private NoteHinter findHinter(@Nullable List<NoteHinter> hinters, Annotation annotation) {
        if (hinters == null) {
            return null;
        }
        for (NoteHinter hinter : hinters) {
            // This is an identity comparison, so a distinct Annotation object for the same
            // annotation gets a new hinter.
            if (hinter.annotation == annotation) {
                return hinter;
            }
        }
        return null;
    }

    private void refreshForAnnotation(@NonNull Annotation annotation) {
        // Listeners are notified only when the annotation would show a hinter; other creations and
        // removals cause no refresh.
        if (NoteHinterUtils.shouldDisplayNoteHinter(annotation)) {
            notifyDrawablesChanged();
        }
    }

    @NonNull
    @Override
    public synchronized List<? extends MatrixDrawable> createHinters(
        @NonNull Context context, @NonNull PdfDocument document, int pageIndex) {

        final ArrayList<NoteHinter> result = new ArrayList<>();

        // Returns before touching the cache, so no hinters are created or released.
        if (icon == null) {
            return result;
        }

        // This is null for a page that has not been built yet; findHinter then returns null and
        // every hinter is new.
        final List<NoteHinter> hinters = cache.get(pageIndex);

        for (Annotation annotation : document.getAnnotationProvider().getAnnotations(pageIndex)) {

            if (!NoteHinterUtils.shouldDisplayNoteHinter(annotation)) {
                continue;
            }

            // Reused or newly created hint?
            NoteHinter hinter = findHinter(hinters, annotation);

            // Types are checked in order, for example a STAMP falls through to StampNoteHinter. A
            // type matching no branch leaves hinter null and gets no hint.
            if (hinter == null) {
                // Create new hint.
                if (annotation.getType() == AnnotationType.INK
                    || annotation.getType() == AnnotationType.POLYGON
                    || annotation.getType() == AnnotationType.POLYLINE) {
                    hinter = new MultilineNoteHinter(icon, annotation, style);
                } else if (annotation instanceof TextMarkupAnnotation) {
                    hinter = new TextMarkupNoteHinter(icon, annotation, style);
                } else if (annotation.getType() == AnnotationType.LINE) {
                    hinter = new LineNoteHinter(icon, annotation, style);
                } else if (annotation.getType() == AnnotationType.SQUARE
                    || annotation.getType() == AnnotationType.CIRCLE) {
                    hinter = new ShapeNoteHinter(icon, annotation, style);
                } else if (annotation.getType() == AnnotationType.STAMP) {
                    hinter = new StampNoteHinter(icon, annotation, style);
                }
            } else {
                // A reused hinter re-reads its anchor because the annotation may have moved since
                // it was cached.
                hinter.updateAnchor();
            }

            if (hinter != null) {
                result.add(hinter);
            }
        }

        // Remove all unused hinters (those not reused to the #result).
        if (hinters != null) {
            // After removal, the cached list holds only hinters whose annotations were not reused.
            // Releasing them lets the multiline and text markup hinters detach their listeners.
            hinters.removeAll(result);

            for (NoteHinter hinter : hinters) {
                hinter.release();
            }
        }

        // Stores a copy, so the cached list and the returned list are separate objects.
        cache.put(pageIndex, new ArrayList<>(result));

        return result;
    }

    @Override
    public void onAnnotationUpdated(@NonNull Annotation annotation) {
    }

    @Override
    public void onAnnotationCreated(@NonNull Annotation annotation) {
        refreshForAnnotation(annotation);
    }

    @Override
    public void onAnnotationRemoved(@NonNull Annotation annotation) {
        refreshForAnnotation(annotation);
    }

    @Override
    public void onAnnotationZOrderChanged(
        int pageIndex, @NonNull List<Annotation> oldOrder, @NonNull List<Annotation> newOrder) {
        // Notifies on any z-order change, without checking whether the page has hinted
        // annotations.
        notifyDrawablesChanged();
    }
}
