package com.pspdfkit.annotations;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/**
 * This provider is responsible for retrieving, adding and removing annotations.
 *
 */
public interface AnnotationProvider {

    /**
     * Listener that will be notified when an annotation was created, removed or updated.
     */
    interface AnnotationProviderListener {

        /**
         * Will be invoked when a new annotation is added.
         * @param annotation The added {@link Annotation}.
         */
        void onAnnotationCreated(@NonNull Annotation annotation);

        /**
         * Will be invoked when an annotation is updated.
         * @param annotation The updated {@link Annotation}.
         */
        void onAnnotationUpdated(@NonNull Annotation annotation);

        /**
         * Will be invoked when an annotation is removed.
         * @param annotation The removed {@link Annotation}.
         */
        void onAnnotationRemoved(@NonNull Annotation annotation);

        /**
         * Will be invoked when the z-Index of an annotation changes.
         *
         * @param pageIndex The current page index of the annotation change.
         * @param currentOrder The old z-order of the annotation.
         * @param updatedOrder The new z-order of the annotation.
         */
        void onAnnotationZOrderChanged(final int pageIndex, @NonNull List<Annotation> currentOrder, @NonNull List<Annotation> updatedOrder);
    }

    /**
     * Returns a Maybe, so callers must handle completion without a value.
     */
    @MainThread
    @NonNull
    Maybe<Annotation> getAnnotationAsync(int objectNumber, int pageIndex);

    /**
     * Synchronous counterpart of getZIndexAsync; both are main-thread only.
     */
    @MainThread
    int getZIndex(@NonNull Annotation annotation);

    @MainThread
    @NonNull
    Single<Integer> getZIndexAsync(@NonNull Annotation annotation);

    /**
     * Registered listeners get create, update, remove and z-order callbacks until removed with the
     * same instance.
     */
    @MainThread
    void addOnAnnotationUpdatedListener(@NonNull AnnotationProviderListener listener);

    @MainThread
    void removeOnAnnotationUpdatedListener(@NonNull AnnotationProviderListener listener);

    /**
     * The async add and remove variants must run on the main thread. The blocking ones may be
     * called from any thread.
     */
    @MainThread
    @NonNull Completable addAnnotationToPageAsync(@NonNull Annotation annotation);

    @AnyThread
    void addAnnotationToPage(@NonNull Annotation annotation);

    @MainThread
    @NonNull Completable removeAnnotationFromPageAsync(@NonNull Annotation annotation);

    @AnyThread
    void removeAnnotationFromPage(@NonNull Annotation annotation);

    /**
     * Moves by a relative ZOrderOperation; the overload below moves to an absolute z-index
     * instead.
     */
    @MainThread
    @NonNull
    Completable moveAnnotationAsync(@NonNull Annotation annotation, @NonNull ZOrderOperation operation);

    @MainThread
    @NonNull
    Completable moveAnnotationAsync(@NonNull Annotation annotation, int newZIndex);

    /**
     * Emits one page's annotations; the blocking getAnnotations twin is allowed on any thread.
     */
    @MainThread
    @NonNull Observable<List<Annotation>> getAnnotationsAsync(int pageIndex);

    @AnyThread
    @NonNull List<Annotation> getAnnotations(int pageIndex);

    /**
     * Callable from any thread.
     */
    @AnyThread
    boolean hasUnsavedChanges();

    @AnyThread
    @NonNull List<Annotation> getAnnotations(@NonNull Collection<Integer> objectNumbers);

    @MainThread
    @NonNull Observable<List<Annotation>> getAnnotationsAsync(@NonNull Collection<Integer> objectNumbers);

    /**
     * Emits matching annotations one at a time rather than as a list; the overload limits the
     * search by firstPage and lastPage.
     */
    @MainThread
    @NonNull Observable<Annotation> getAllAnnotationsOfTypeAsync(@NonNull EnumSet<AnnotationType> types);

    @MainThread
    @NonNull Observable<Annotation> getAllAnnotationsOfTypeAsync(@NonNull EnumSet<AnnotationType> types, int firstPage, int lastPage);
}
