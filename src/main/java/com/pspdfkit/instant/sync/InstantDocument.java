package com.pspdfkit.instant.sync;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.instant.client.InstantClient;
import com.pspdfkit.instant.client.InstantDocumentDescriptor;
import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.listener.InstantDocumentListener;

import io.reactivex.Flowable;

/**
 * A {@link PdfDocument} that is synchronized through Instant.
 */
public interface InstantDocument extends PdfDocument {

    /**
     * @return the Instant client of this document
     */
    @NonNull
    InstantClient getInstantClient();

    /**
     * Synchronizes the annotations for a particular {@link InstantDocument} asynchronously.
     *
     * @return progress observable.
     */
    Flowable<InstantProgress> syncAnnotationsAsync();

    /**
     * Tells the document to listen to server changes or not.
     */
    void setListenToServerChanges(boolean listen);

    /**
     * Adds a listener for instant document events.
     */
    void addInstantDocumentListener(@NonNull InstantDocumentListener instantDocumentListener);

    /**
     * Removes a listener from the instant document.
     */
    void removeInstantDocumentListener(@NonNull InstantDocumentListener instantDocumentListener);

    /**
     * Indicates that the connectivity of the device changed.
     */
    void notifyConnectivityChanged(boolean isOnline);

    /**
     * Sets the delay for syncing local changes.
     */
    void setDelayForSyncingLocalChanges(long delay);

    /**
     * @return the descriptor of this document.
     */
    @NonNull
    InstantDocumentDescriptor getInstantDocumentDescriptor();
}
