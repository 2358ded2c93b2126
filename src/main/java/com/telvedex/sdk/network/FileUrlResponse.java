package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

/** A presigned upload url, and the size of the file already stored under that name (0 if none). */
public class FileUrlResponse {

    @SerializedName("upload_url")
    String uploadUrl;

    @SerializedName("size")
    long size;

    /** May be null when the file is already stored. */
    public String getUploadUrl() {
        return uploadUrl;
    }

    public long getSize() {
        return size;
    }
}
