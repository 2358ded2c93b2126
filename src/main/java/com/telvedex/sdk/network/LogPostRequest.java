package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

/** Tells the backend that a support log was uploaded, with the user's note. */
public class LogPostRequest {

    @SerializedName("file_name")
    String fileName;

    @SerializedName("note")
    String note;

    public LogPostRequest(String fileName, String note) {
        this.fileName = fileName;
        this.note = note;
    }
}
