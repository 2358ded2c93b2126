// Plain stand-in for the PDF SDK: where a document comes from (a file or content Uri).
package com.pspdfkit.document;

import android.net.Uri;

public class DocumentSource {

    private final Uri fileUri;
    private final String password;
    private final String contentSignature;

    public DocumentSource(Uri fileUri) {
        this(fileUri, null, null);
    }

    public DocumentSource(Uri fileUri, String password) {
        this(fileUri, password, null);
    }

    public DocumentSource(Uri fileUri, String password, String contentSignature) {
        this.fileUri = fileUri;
        this.password = password;
        this.contentSignature = contentSignature;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public String getPassword() {
        return password;
    }

    public String getContentSignature() {
        return contentSignature;
    }
}
