package com.telvedex.sdk;

/** Menu resource ids used by the SDK. */
public final class MenuResources {

    private MenuResources() {
    }

    public static final int dropdown_menu = R.menu.dropdown_menu;
}
