/*
 * Holds the listener lists for annotation selection, deselection, creation mode, creation
 * settings, editing mode and provider updates, and passes each event to its list. Mode and
 * selection notifications are checked for the UI thread and call listeners synchronously. Provider
 * events from the document's annotation provider are forwarded at once when they arrive on the
 * main thread, and are otherwise posted to a main-looper handler. The manager subscribes itself to
 * the provider of the document given to setDocument only while the updated-listener list is
 * non-empty, and re-checks this whenever that list reports a change or the document is swapped.
 */
package com.pspdfkit.internal.views.document;

import android.os.Handler;
import android.os.Looper;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider.AnnotationProviderListener;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.ListenerList;
import com.pspdfkit.internal.ThreadUtils;
import com.pspdfkit.internal.AnnotationEventSink;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners.AnnotationCreationModeListener;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners.AnnotationCreationSettingsListener;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners.AnnotationDeselectedListener;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners.AnnotationEditingModeListener;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners.AnnotationSelectionListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.EditingModeController;
import com.pspdfkit.ui.special_mode.controller.SpecialModeMarker;

import java.util.List;

public class AnnotationListenerManager implements AnnotationEventSink, AnnotationProviderListener {

    /**
     * Document whose annotation provider this manager subscribes to. It is null until setDocument
     * is called, and while it is null no provider registration is attempted.
     */
    private PdfDocument pdfDocument;

    private final ListenerList<AnnotationSelectionListener> selectedListeners = new ListenerList<>();
    private final ListenerList<AnnotationDeselectedListener> deselectedListeners = new ListenerList<>();
    private final ListenerList<AnnotationCreationModeListener> creationModeListeners = new ListenerList<>();
    private final ListenerList<AnnotationCreationSettingsListener> creationModeSettingsListeners = new ListenerList<>();
    private final ListenerList<AnnotationEditingModeListener> editingModeListeners = new ListenerList<>();


    /**
     * Built with onUpdatedListenersChanged as its change callback, which ties provider
     * registration to whether this list has listeners.
     */
    private final ListenerList<AnnotationProviderListener> annotationUpdatedListeners =
        new ListenerList<>( this::onUpdatedListenersChanged );

    /**
     * Bound to the main looper so that provider events raised on other threads are re-posted
     * there; clearListeners drops any that are still pending.
     */
    private final Handler handler = new Handler( Looper.getMainLooper() );

    /**
     * The list argument is ignored; registration is re-evaluated against the current list and
     * document.
     */
    private void onUpdatedListenersChanged(final ListenerList annotationProviderListenerListenerList) {
        updateAnnotationProviderListener();
    }

    @Override
    public void addOnAnnotationCreationModeChangeListener(
        final AnnotationCreationModeListener listener) {
        creationModeListeners.add( listener );
    }

    @Override
    public void addOnAnnotationCreationModeSettingsChangeListener(
        final AnnotationCreationSettingsListener listener) {
        creationModeSettingsListeners.add( listener );
    }

    @Override
    public void addOnAnnotationDeselectedListener(
        final AnnotationDeselectedListener listener) {
        deselectedListeners.add( listener );
    }

    @Override
    public void addOnAnnotationEditingModeChangeListener(final AnnotationEditingModeListener listener) {
        editingModeListeners.add( listener );
    }

    @Override
    public void addOnAnnotationSelectedListener( final AnnotationSelectionListener listener ) {
        selectedListeners.add( listener );
    }

    @Override
    public void addOnAnnotationUpdatedListener(final AnnotationProviderListener listener) {
        // Provider registration is not done here; it is left to onUpdatedListenersChanged, the
        // callback this list was built with.
        annotationUpdatedListeners.add( listener );
    }

    /**
     * Indicates that the annotation creation mode is about to be entered.
     */
    public void notifyEnterAnnotationCreationMode(final AnnotationCreationController controller) {
        // Each notify method checks for the UI thread first and then calls listeners in list order
        // on the caller's stack, so a listener that throws stops the ones after it.
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationCreationModeListener listener : creationModeListeners) {
            listener.onEnterAnnotationCreationMode( controller );
        }
    }

    /**
     * Indicates that the annotation creation mode is about to be exited.
     */
    public void notifyExitAnnotationCreationMode(final AnnotationCreationController controller) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationCreationModeListener listener : creationModeListeners) {
            listener.onExitAnnotationCreationMode( controller );
        }
    }

    /**
     * Goes to the settings list, which is separate from the creation-mode list used for enter,
     * exit and change.
     */
    public void notifyAnnotationCreationModeSettingsChanged(final AnnotationCreationController controller) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationCreationSettingsListener listener : creationModeSettingsListeners) {
            listener.onAnnotationCreationModeSettingsChange( controller );
        }
    }

    @Override
    public void onAnnotationCreated(final Annotation annotation) {
        // On the main thread listeners are called directly. From any other thread the event is
        // posted and delivered later, to whatever listeners are registered when it runs. Example:
        // an annotation created on a worker thread reaches listeners only after the main looper
        // processes the post, and not at all if clearListeners ran first.
        if(ThreadUtils.isMainThread()) {
            for(AnnotationProviderListener listener: annotationUpdatedListeners) {
                listener.onAnnotationCreated( annotation );
            }
        }else {
            handler.post( () -> dispatchAnnotationCreated(annotation));
        }
    }

    @Override
    public void onAnnotationRemoved(final Annotation annotation) {
        if(ThreadUtils.isMainThread()) {
            for(AnnotationProviderListener listener: annotationUpdatedListeners)
                listener.onAnnotationRemoved( annotation );
        }else {
            handler.post( () -> dispatchAnnotationRemoved(annotation));
        }
    }

    @Override
    public void onAnnotationUpdated(final Annotation annotation) {
        if(ThreadUtils.isMainThread()) {
            for(AnnotationProviderListener listener: annotationUpdatedListeners) {
                listener.onAnnotationUpdated( annotation );
            }
        }else {
            handler.post( () -> dispatchAnnotationUpdated(annotation));
        }
    }

    @Override
    public void onAnnotationZOrderChanged(final int pageIndex, final List<Annotation> oldOrder, final List<Annotation> newOrder) {
        if(ThreadUtils.isMainThread()) {
            for( AnnotationProviderListener listener : annotationUpdatedListeners ) {
                listener.onAnnotationZOrderChanged( pageIndex, oldOrder, newOrder );
            }
        }else {
            // The two order lists are captured by reference, so the posted dispatch sees them as
            // they are when it runs, not as they were when the event fired.
            handler.post( () -> dispatchAnnotationZOrderChanged(pageIndex, oldOrder, newOrder));
        }
    }

    @Override
    public void removeOnAnnotationCreationModeChangeListener(final AnnotationCreationModeListener listener) {
        creationModeListeners.remove( listener );
    }

    @Override
    public void removeOnAnnotationCreationModeSettingsChangeListener(final AnnotationCreationSettingsListener listener) {
        creationModeSettingsListeners.remove( listener );
    }

    @Override
    public void removeOnAnnotationDeselectedListener(final AnnotationDeselectedListener listener) {
        deselectedListeners.remove( listener );
    }

    @Override
    public void removeOnAnnotationEditingModeChangeListener(final AnnotationEditingModeListener listener) {
        editingModeListeners.remove( listener );
    }

    @Override
    public void removeOnAnnotationSelectedListener( final AnnotationSelectionListener listener ) {
        selectedListeners.remove( listener );
    }

    @Override
    public void removeOnAnnotationUpdatedListener(final AnnotationProviderListener listener) {
        annotationUpdatedListeners.remove( listener );
    }

    /**
     * Indicates that the annotation creation controller has changed.
     */
    public void notifyAnnotationCreationModeChanged(final AnnotationCreationController controller) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationCreationModeListener listener : creationModeListeners) {
            listener.onChangeAnnotationCreationMode( controller );
        }
    }

    /**
     * Indicates that the annotation editing mode is about to be entered.
     */
    public void notifyEnterAnnotationEditingMode(final EditingModeController controller) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationEditingModeListener listener : editingModeListeners) {
            listener.onEnterAnnotationEditingMode( controller );
        }
    }

    /**
     * Indicates that the annotation editing mode is about to be exited.
     */
    public void notifyExitAnnotationEditingMode(final EditingModeController controller) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationEditingModeListener listener : editingModeListeners) {
            listener.onExitAnnotationEditingMode( controller );
        }
    }


    /**
     * Indicates that an annotation was deselected.
     */
    public void notifyAnnotationDeselected(final Annotation annotation, final boolean fromUser) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationDeselectedListener listener : deselectedListeners) {
            listener.onAnnotationDeselected( annotation, fromUser );
        }
    }

    /**
     * Subscribes this manager to the provider while the updated list has listeners and
     * unsubscribes it once the list is empty, so provider events are only taken when someone will
     * receive them. It returns early when there is no document; listeners added before setDocument
     * are therefore registered when setDocument calls this.
     */
    private void updateAnnotationProviderListener() {
        if (pdfDocument == null) {
            return;
        }

        if (annotationUpdatedListeners.isEmpty()) {
            pdfDocument.getAnnotationProvider().removeOnAnnotationUpdatedListener(this);
        } else {
            pdfDocument.getAnnotationProvider().addOnAnnotationUpdatedListener(this);
        }
    }

    /**
     * Indicates that an annotation was selected.
     */
    public void notifyAnnotationSelected(final Annotation annotation, final boolean fromUser) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationSelectionListener listener : selectedListeners) {
            listener.onAnnotationSelected( annotation, fromUser );
        }
    }

    /**
     * Indicates that the annotation editing controller has changed.
     */
    public void notifyAnnotationEditingModeChanged(final EditingModeController controller) {
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");
        for (AnnotationEditingModeListener listener : editingModeListeners) {
            listener.onChangeAnnotationEditingMode( controller );
        }
    }

    /**
     * Check if one of the listeners is vetoing the selection and returns true if the selection should be done.
     */
    public boolean notifyPrepareAnnotationSelection(final SpecialModeMarker specialModeMarker, final Annotation annotation, final boolean isLongPress) {
        // Listeners are asked in order, and the first one that returns false vetoes the selection
        // without the rest being asked. Example: with listeners answering true, false, true, the
        // third is never called and the result is false. With no listeners the result is true.
        ThreadUtils.ensureUiThread("Annotation listeners touched on non ui thread.");

        for (AnnotationSelectionListener listener : selectedListeners) {
            if (!listener.onPrepareAnnotationSelection( specialModeMarker, annotation, isLongPress )) {
                return false;
            }
        }

        return true;
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending posted provider dispatch, so
     * no queued event reaches listeners after this. The document reference is kept.
     */
    public void clearListeners() {
        annotationUpdatedListeners.clear();
        creationModeListeners.clear();
        creationModeSettingsListeners.clear();
        editingModeListeners.clear();
        selectedListeners.clear();
        deselectedListeners.clear();
        handler.removeCallbacksAndMessages( null );
    }

    /**
     * The old provider is unsubscribed only when the document actually changes; setting the same
     * document again skips that and just re-runs the registration check. Example:
     * setDocument(null) after a document unsubscribes from the old provider, and the check then
     * returns early because the field is now null.
     */
    public void setDocument(final PdfDocument newPdfDocument) {
        final PdfDocument oldPdfDocument = pdfDocument;
        if (oldPdfDocument != null && oldPdfDocument != newPdfDocument) {
            oldPdfDocument.getAnnotationProvider().removeOnAnnotationUpdatedListener(this);
        }

        pdfDocument = newPdfDocument;

        updateAnnotationProviderListener();
    }

    /**
     * Posted counterparts of the provider callbacks, run on the main looper. Each one iterates the
     * list as it stands when it runs.
     */
    private void dispatchAnnotationRemoved(final Annotation annotation) {
        for (AnnotationProviderListener listener : annotationUpdatedListeners) {
            listener.onAnnotationRemoved( annotation );
        }
    }

    private void dispatchAnnotationUpdated(final Annotation annotation) {
        for (AnnotationProviderListener listener : annotationUpdatedListeners) {
            listener.onAnnotationUpdated( annotation );
        }
    }

    private void dispatchAnnotationCreated(final Annotation annotation) {
        for (AnnotationProviderListener listener : annotationUpdatedListeners) {
            listener.onAnnotationCreated( annotation );
        }
    }

    private void dispatchAnnotationZOrderChanged(final int pageIndex, List<Annotation> old, List<Annotation> newOrder) {
        for (AnnotationProviderListener listener : annotationUpdatedListeners) {
            listener.onAnnotationZOrderChanged( pageIndex, old, newOrder );
        }
    }
}
