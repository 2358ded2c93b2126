package com.telvedex.sdk.model;

/** A stored media file (photo, video, signature or identity image) that can be uploaded. */
public interface MediaInterface {

    /** The local file's URI as text. */
    String getUrl();

    String getContentType();
}
