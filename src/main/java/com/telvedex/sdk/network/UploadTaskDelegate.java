package com.telvedex.sdk.network;

/**
 * Callbacks for a single upload. Each one carries the transaction id it reports on, so one
 * delegate can follow several uploads.
 */
public interface UploadTaskDelegate {
    /**
     * Upload finished successfully.
     */
    void onUploadFinished(String transactionId);

    /**
     * Upload failed.
     */
    void onUploadError(String transactionId, Throwable throwable);

    /**
     * Upload stopped.
     */
    void onUploadStopped(String transactionId);
}
