package com.telvedex.sdk;

/** Style resource ids used by the SDK. */
public final class StyleResources {

    private StyleResources() {
    }

    public static final int AlertDialogTheme = R.style.AlertDialogTheme;
    public static final int Record360_PopupMenu = R.style.Record360_PopupMenu;
}
