// Plain stand-in for the PDF SDK: a bookmark on a page, with a name and a place in the bookmark list.
package com.pspdfkit.bookmarks;

public class Bookmark {

    private final Integer pageIndex;
    private String name;
    private Integer sortKey;

    public Bookmark(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }
}
