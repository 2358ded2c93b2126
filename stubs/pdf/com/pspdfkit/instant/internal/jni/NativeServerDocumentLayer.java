// Plain stand-in for the PDF SDK: a document layer on an Instant server and the credentials to reach it.
package com.pspdfkit.instant.internal.jni;

public class NativeServerDocumentLayer {

    private final String serverUrl;
    private final String layerId;
    private final String authToken;
    private final String userId;

    public NativeServerDocumentLayer(String serverUrl, String layerId, String authToken, String userId) {
        this.serverUrl = serverUrl;
        this.layerId = layerId;
        this.authToken = authToken;
        this.userId = userId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getUserId() {
        return userId;
    }
}
