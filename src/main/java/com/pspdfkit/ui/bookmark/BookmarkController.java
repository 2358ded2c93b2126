package com.pspdfkit.ui.bookmark;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.bookmarks.BookmarkProvider;

import java.util.List;

/**
 * This interface can be used to observe and control bookmarks in the current document.
 */
public interface BookmarkController {

    /**
     * Add a listener that observes all {@link Bookmark} events.
     *
     * @param listener The listener that is notified of bookmark-related events.
     */
    void addBookmarkListener(@NonNull BookmarkProvider.BookmarkProviderListener listener);

    /**
     * Removes a previously registered {@link BookmarkProvider.BookmarkProviderListener}.
     *
     * @param listener The bookmark listener to be removed.
     */
    void removeBookmarkListener(@NonNull BookmarkProvider.BookmarkProviderListener listener);

    /**
     * @return a {@link List} of all {@link Bookmark Bookmarks}.
     */
    @NonNull
    List<Bookmark> getBookmarks();

    /**
     * Renames a given {@link Bookmark}.
     *
     * @param bookmark The bookmark to be renamed.
     * @param newName  The new name of the bookmark.
     */
    void renameBookmark(@NonNull Bookmark bookmark, @Nullable String newName);

    /**
     * Removes a given {@link Bookmark} from the document.
     *
     * @param bookmark The bookmark to be removed.
     * @return true if the bookmark was successfully removed, false otherwise.
     */
    boolean removeBookmark(@NonNull Bookmark bookmark);

    /**
     * Sets the index of a given {@link Bookmark}.
     *
     * @param bookmark The bookmark to be updated.
     * @param index    The new index of te bookmark.
     */
    void setBookmarkIndex(@NonNull Bookmark bookmark, int index);

    /**
     * Navigates to the page associated with a given {@link Bookmark}.
     *
     * @param bookmark The bookmark to navigate to.
     */
    void navigateToBookmark(@NonNull Bookmark bookmark);

    /**
     * Returns whether or not a {@link Bookmark} can be added on the current page.
     * <p>
     * A bookmark can only be added if there is currently no bookmark pointing to the page shown, or bookmarks can be
     * added to the same page multiple times.
     *
     * @return True if a bookmark can be added on the current page, false otherwise.
     */
    boolean canAddBookmarkOnCurrentPage();

    /**
     * Adds a new {@link Bookmark} at the currently displayed page.
     */
    void addBookmarkAtCurrentPage();

}
