// Plain stand-in for the PDF SDK: told how a digital signing ended.
package com.pspdfkit.listeners;

import android.net.Uri;

public interface DocumentSigningListener {

    void onDocumentSigned(Uri signedDocumentUri);

    void onDocumentSigningError(Throwable error);

    void onSigningCancelled();
}
