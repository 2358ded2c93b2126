package com.pspdfkit.instant.sync;

/**
 * The state the document is in in regards to the synchronization with the
 * server.
 */
public enum SyncState {
    /**
     * The sync state is unknown.
     */
    UNKNOWN,

    /**
     * The local document is the same as the document of the server.
     */
    CLEAN,

    /**
     * There were local changes to this document that haven't been sent
     * to the server yet.
     */
    DIRTY,

    /**
     * The document is sending local changes to the server.
     */
    SENDING_CHANGES,

    /**
     * The document is currently receiving changes from the server.
     */
    RECEIVING_CHANGES,

    /**
     * The document is invalid.
     */
    INVALID
}
