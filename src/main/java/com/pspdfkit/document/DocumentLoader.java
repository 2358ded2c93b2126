package com.pspdfkit.document;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.internal.DocumentSourceHelper;
import com.pspdfkit.internal.PdfDocumentImpl;
import com.pspdfkit.internal.Preconditions;

import io.reactivex.Single;

import java.io.IOException;

/**
 * Asynchronously loads and retrieves PdfDocument objects.
 */
public final class DocumentLoader {

    /**
     * Opens the document from the given source.
     *
     * @param context used to resolve resources.
     * @param documentSource The source of the document
     *
     * @return a single emitting a DocumentResult if the data was parsed successfully.
     */
    public static Single<DocumentResult> openDocument(@NonNull final Context context, @NonNull final DocumentSource documentSource) {
        // These checks run eagerly on the calling thread, so bad arguments throw here rather than
        // through the returned Single.
        PSPDFKit.ensureInitialized();
        Preconditions.check((Object) context, "context");
        Preconditions.check(documentSource, "source");

        // Only the application context is captured by the deferred load, so the caller's context
        // is not retained.
        final Context applicationContext = context.getApplicationContext();
        // Nothing loads until subscription; an IOException is delivered as an error to the
        // subscriber.
        return Single.fromCallable(() -> loadDocument(applicationContext, documentSource))
            // Widens the emitted type to DocumentResult.
            .map(DocumentWrapper.INSTANCE);
    }

    @NonNull
    private static PdfDocumentImpl loadDocument(@NonNull final Context context, @NonNull final DocumentSource documentSource) throws IOException {
        Preconditions.check((Object) context, "context");
        Preconditions.check(documentSource, "documentSource");
        return PdfDocumentImpl.create(DocumentSourceHelper.open(context, documentSource), documentSource);
    }
}
