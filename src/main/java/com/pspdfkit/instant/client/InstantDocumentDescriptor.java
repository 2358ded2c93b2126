package com.pspdfkit.instant.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;
import com.pspdfkit.instant.sync.InstantDocument;
import com.pspdfkit.internal.InstantSession;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Every getter and operation forwards to the single InstantSession created in the constructor.
 */
public final class InstantDocumentDescriptor {

    @NonNull private final InstantSession session;

    /**
     * Package-private, so descriptors are created only within this package.
     */
    InstantDocumentDescriptor(final @NonNull InstantClient instantClient,
                              final @NonNull NativeServerDocumentLayer nativeServerDocumentLayer) {
        // The session receives this descriptor, so it holds a reference back to its owner.
        session = new InstantSession(this, instantClient, nativeServerDocumentLayer);
    }

    /**
     * Observes progress changes for the given document.
     */
    @NonNull
    public synchronized Flowable<InstantProgress> observeChanges(String documentUid) {
        // Synchronized on this descriptor, so concurrent observeChanges calls run one at a time.
        // The other methods take no lock.
        return session.observeChanges(documentUid);
    }

    /**
     * @return the instant layer id used
     */
    @NonNull
    public String getLayerId() {
        return session.getLayerId();
    }

    /**
     * Return session object for instant document.
     * @return session object.
     */
    @NonNull
    public InstantSession getSession() {
        return session;
    }

    /**
     * @return the url of the server
     */
    public String getServerUrl() {
        return session.getServerUrl();
    }

    /**
     * @return the auth token
     */
    public String getAuthToken() {
        return session.getAuthToken();
    }

    /**
     * @return the optional user id.
     */
    @Nullable
    public String getUserId() {
        return session.getUserId();
    }

    /**
     * Asynchronously loads an instant document.
     *
     * @param documentUid the uid of the instant document.
     * @return {@link Single} instance of the {@link InstantDocument}.
     */
    @NonNull
    public Single<InstantDocument> loadDocument(String documentUid) {
        return session.loadDocument(documentUid);
    }

    /**
     * Disconnects the session of this descriptor.
     */
    public void disconnect() {
        session.disconnect();
    }
}
