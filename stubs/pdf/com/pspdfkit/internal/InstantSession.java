// Plain stand-in for the PDF SDK: a session with an Instant server layer; no Instant server exists here, so loading and syncing fail.
package com.pspdfkit.internal;

import com.pspdfkit.instant.client.InstantClient;
import com.pspdfkit.instant.client.InstantDocumentDescriptor;
import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;
import com.pspdfkit.instant.sync.InstantDocument;

import java.io.IOException;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class InstantSession {

    private final NativeServerDocumentLayer layer;

    public InstantSession(InstantDocumentDescriptor descriptor, InstantClient client, NativeServerDocumentLayer layer) {
        this.layer = layer;
    }

    public Flowable<InstantProgress> observeChanges(String documentUid) {
        return Flowable.error(new IOException("No Instant server is available."));
    }

    public Single<InstantDocument> loadDocument(String documentUid) {
        return Single.error(new IOException("No Instant server is available."));
    }

    public String getLayerId() {
        return layer.getLayerId();
    }

    public String getServerUrl() {
        return layer.getServerUrl();
    }

    public String getAuthToken() {
        return layer.getAuthToken();
    }

    public String getUserId() {
        return layer.getUserId();
    }

    public void disconnect() {
    }
}
