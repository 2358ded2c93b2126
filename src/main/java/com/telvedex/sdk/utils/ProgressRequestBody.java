/*
 * OkHttp request body that streams a file in 8 KB chunks and reports byte progress to a callback
 * as it writes. Length and media type come from the constructor rather than from the file. writeTo
 * opens the file again on every call, so a retried request streams it again from the start.
 */
package com.telvedex.sdk.utils;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Request body that reports the progress of file uploads
 */
public class ProgressRequestBody extends RequestBody {

    private File file;
    private String contentType;
    private long contentLength;
    private ProgressCallback listener;

    public ProgressRequestBody(File file, String contentType, long contentLength, ProgressCallback listener) {
        this.file = file;
        this.contentLength = contentLength;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a malformed type string, leaving the body without a
        // content type.
        return MediaType.parse(contentType);
    }

    private InputStream openInputStream() throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(this.file);
        } catch (Exception e) {
            Timber.e(e, "Error getting input stream for upload");
            throw e;
        }

        return inputStream;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total reported is the declared contentLength, not the file's real size.
        long fileLength = contentLength;
        byte[] buffer = new byte[8192];
        long uploaded = 0;
        InputStream in = openInputStream();
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // report progress
                this.listener.onProgress(uploaded, fileLength);

                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            // The file is closed even when the sink or the callback throws.
            in.close();
        }
    }

    public interface ProgressCallback {
        public void onProgress(long progress, long total);
    }
}
