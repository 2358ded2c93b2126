/*
 * Connects a PdfFragment to the bookmark provider of the document it shows and relays bookmark
 * events to one outside listener. The controller listens to the fragment for document loads and to
 * the current provider for bookmark changes, moving the provider registration whenever a new
 * document loads. Adds, removes, renames, reorders and navigation act on the provider or the
 * bookmark directly, and most of them also send an analytics event.
 */
package com.pspdfkit.ui.bookmark;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.bookmarks.BookmarkProvider;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

public class DefaultBookmarkController implements BookmarkController, DocumentListener, BookmarkProvider.BookmarkProviderListener {

    @NonNull private final PdfFragment fragment;
    /**
     * Null until a document is known; replaced in onDocumentLoaded and null-checked before each
     * provider access.
     */
    @Nullable private PdfDocument document;

    /**
     * Single slot: a later addBookmarkListener call replaces the earlier listener.
     */
    @Nullable private BookmarkProvider.BookmarkProviderListener listener;

    /**
     * Registers for document loads first; a document that is already shown gets its provider
     * subscription right away.
     */
    public DefaultBookmarkController(PdfFragment fragment) {
        this.fragment = fragment;

        this.document = fragment.getDocument();
        fragment.addDocumentListener(this);

        if (this.document != null) {
            document.getBookmarkProvider().addBookmarkListener(this);
        }
    }

    @Override
    public void addBookmarkListener(@NonNull BookmarkProvider.BookmarkProviderListener listener) {
        Preconditions.requireArgumentNotNull(listener, "listener");
        // Re-registers with provider and fragment because removeBookmarkListener detaches the
        // controller from both.
        this.listener = listener;

        final PdfDocument document = this.document;
        if (document != null) {
            document.getBookmarkProvider().addBookmarkListener(this);
        }
        fragment.addDocumentListener(this);
    }

    @Override
    public void removeBookmarkListener(@NonNull BookmarkProvider.BookmarkProviderListener listener) {
        Preconditions.requireArgumentNotNull(listener, "listener");
        // The argument is only null-checked: the stored listener is cleared whatever it was, and
        // the controller stops receiving document loads until addBookmarkListener runs again.
        this.listener = null;

        final PdfDocument document = this.document;
        if (document != null) {
            document.getBookmarkProvider().removeBookmarkListener(this);
        }
        fragment.removeDocumentListener(this);
    }

    @NonNull
    @Override
    public List<Bookmark> getBookmarks() {
        final PdfDocument document = this.document;
        if (document == null) {
            // Empty, not null, when no document is known.
            return Collections.emptyList();
        }

        return document.getBookmarkProvider().getBookmarks();
    }

    @Override
    public void renameBookmark(@NonNull Bookmark bookmark, @Nullable String newName) {
        // Needs no loaded document; the event is sent even if the name does not change.
        bookmark.setName(newName);
        FontManager.getAnalyticsClient().createEvent("rename_bookmark")
            .addBookmark(bookmark)
            .send();
    }

    @Override
    public boolean removeBookmark(@NonNull Bookmark bookmark) {
        // False without a document; the analytics event is sent only when the provider reports a
        // removal.
        boolean removed = document != null && this.document.getBookmarkProvider().removeBookmark(bookmark);
        if (removed) {
            FontManager.getAnalyticsClient().createEvent("remove_bookmark")
                .addBookmark(bookmark)
                .send();
        }
        return removed;
    }

    @Override
    public void setBookmarkIndex(@NonNull Bookmark bookmark, int index) {
        bookmark.setSortKey(index);
        FontManager.getAnalyticsClient().createEvent("sort_bookmark")
            .addBookmark(bookmark)
            .send();
    }

    @Override
    public void navigateToBookmark(@NonNull Bookmark bookmark) {
        final Integer pageReference = bookmark.getPageIndex();
        // A bookmark without a page index is ignored: no event, no navigation.
        if (pageReference == null) {
            return;
        }

        FontManager.getAnalyticsClient().createEvent("tap_bookmark_in_bookmark_list")
            .addBookmark(bookmark)
            .send();

        fragment.beginNavigation();
        fragment.setPageIndex(pageReference, /* animated */ true);
        fragment.endNavigation();
    }

    @Override
    public boolean canAddBookmarkOnCurrentPage() {
        // Reads the fragment's document rather than the cached field; without one, or with a
        // negative page index, the answer is false.
        final PdfDocument document = fragment.getDocument();
        final int currentPageIndex = fragment.getPageIndex();

        if (document == null || currentPageIndex < 0) {
            return false;
        }

        // Unless several bookmarks per page are allowed, a page that already has one can't get another.
        if (fragment.getConfiguration() != null && !fragment.getConfiguration().isMultipleBookmarksPerPageEnabled()) {
            // Example: with multiple bookmarks per page disabled and bookmarks on pages 2 and 5,
            // page 5 returns false and page 4 returns true; bookmarks without a page index never
            // match, and a null configuration skips this loop.
            final List<Bookmark> bookmarks = getBookmarks();
            for (final Bookmark b : bookmarks) {
                if (b.getPageIndex() != null && b.getPageIndex() == currentPageIndex) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void addBookmarkAtCurrentPage() {
        final int currentPageIndex = fragment.getPageIndex();

        // Uses the cached document and does not apply the per-page limit that
        // canAddBookmarkOnCurrentPage checks.
        if (document == null || currentPageIndex < 0) {
            return;
        }

        final Bookmark bookmark = new Bookmark(currentPageIndex);
        // The add runs asynchronously; its result is handled on the main thread, where success
        // sends the event and notifies the listener and failure is only logged.
        document.getBookmarkProvider().addBookmarkAsync(bookmark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> logAndNotifyBookmarkAdded(bookmark),
                        throwable -> Log.e("DefaultBookmarkController", "Could not add bookmark.", throwable));
    }

    private void logAndNotifyBookmarkAdded(Bookmark bookmark) throws Exception {
        FontManager.getAnalyticsClient().createEvent("add_bookmark").addBookmark(bookmark).send();
        this.onBookmarkAdded(bookmark);
    }

    @Override
    public void onBookmarkAdded(@NonNull Bookmark bookmark) {
        if (listener != null) {
            listener.onBookmarkAdded(bookmark);
        }
    }

    @Override
    public void onBookmarksChanged(@NonNull List<Bookmark> bookmarks) {
        if (listener != null) {
            listener.onBookmarksChanged(bookmarks);
        }
    }

    @Override
    public void onDocumentLoaded(@NonNull PdfDocument document) {
        // Swaps the provider registration from the old document to the new one, so only the shown
        // document's changes are relayed.
        if (this.document != null) {
            this.document.getBookmarkProvider().removeBookmarkListener(this);
        }
        document.getBookmarkProvider().addBookmarkListener(this);
        this.document = document;

        // Sends the new document's full list to the listener at once.
        onBookmarksChanged(getBookmarks());
    }

    //region unused DocumentListener methods

    @Override
    public void onDocumentLoadFailed(@NonNull Throwable throwable) {
        // No-op.
    }

    @Override
    public void onPageUpdated(@NonNull PdfDocument document, int pageIndex) {
        // No-op.
    }

    @Override
    public void onPageChanged(@NonNull PdfDocument document, int pageIndex) {
        // No-op.
    }

    @Override
    public void onDocumentZoomed(@NonNull PdfDocument document, int pageIndex, float scale) {
        // No-op.
    }

    /**
     * The remaining callbacks do no bookmark work; the boolean ones return fixed values.
     */
    @Override
    public boolean onDocumentClick() {
        return false;
    }

    @Override
    public boolean onDocumentSave(@NonNull PdfDocument document, @NonNull DocumentSaveOptions options) {
        return true;
    }

    @Override
    public void onDocumentSaved(@NonNull PdfDocument document) {
        // No-op.
    }

    @Override
    public void onDocumentSaveFailed(@NonNull PdfDocument document, @NonNull Throwable exception) {
        // No-op.
    }

    @Override
    public void onDocumentSaveCancelled(@NonNull PdfDocument document) {
        // No-op.
    }

    @Override
    public boolean onPageClick(@NonNull PdfDocument document, int pageIndex, @Nullable MotionEvent event,
                               @Nullable PointF pagePosition, @Nullable Annotation clickedAnnotation) {
        return false;
    }

    //endregion

}
