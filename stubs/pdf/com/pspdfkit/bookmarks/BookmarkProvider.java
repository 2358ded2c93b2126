// Stand-in for the PDF SDK: a document's bookmarks, kept in memory while the document is open.
package com.pspdfkit.bookmarks;

import com.pspdfkit.internal.ListenerList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;

public class BookmarkProvider {

    public interface BookmarkProviderListener {
        void onBookmarksChanged(List<Bookmark> bookmarks);

        void onBookmarkAdded(Bookmark bookmark);
    }

    private final List<Bookmark> bookmarks = new ArrayList<>();
    private final ListenerList<BookmarkProviderListener> listeners = new ListenerList<>();

    public synchronized List<Bookmark> getBookmarks() {
        return Collections.unmodifiableList(new ArrayList<>(bookmarks));
    }

    public Completable addBookmarkAsync(Bookmark bookmark) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                bookmarks.add(bookmark);
            }
            notifyChanged();
        });
    }

    public boolean removeBookmark(Bookmark bookmark) {
        final boolean removed;
        synchronized (this) {
            removed = bookmarks.remove(bookmark);
        }
        if (removed) notifyChanged();
        return removed;
    }

    public void addBookmarkListener(BookmarkProviderListener listener) {
        listeners.add(listener);
    }

    public void removeBookmarkListener(BookmarkProviderListener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        final List<Bookmark> current = getBookmarks();
        // Adding or removing a bookmark here fires only onBookmarksChanged, never onBookmarkAdded,
        // which the SDK's listener receives for each added bookmark.
        for (BookmarkProviderListener listener : listeners) listener.onBookmarksChanged(current);
    }
}
