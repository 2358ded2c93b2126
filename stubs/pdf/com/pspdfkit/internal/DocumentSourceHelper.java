// Stand-in for the PDF SDK, doing the work through PDFBox: loads the PDF behind a DocumentSource.
package com.pspdfkit.internal;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.document.DocumentSource;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class DocumentSourceHelper {

    private DocumentSourceHelper() {
    }

    public static PDDocument open(Context context, DocumentSource source) throws IOException {
        final Uri uri = source.getFileUri();
        final String password = source.getPassword() == null ? "" : source.getPassword();
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return PDDocument.load(new File(uri.getPath()), password);
        }
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) throw new IOException("Can't read " + uri);
            return PDDocument.load(input, password);
        }
    }
}
