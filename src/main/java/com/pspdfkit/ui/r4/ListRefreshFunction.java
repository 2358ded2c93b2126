package com.pspdfkit.ui.r4;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Passes a loaded item list through {@link SharingMenu#prepareItems(List)} and returns the same list.
 */
public final class ListRefreshFunction implements Function {
    /**
     * The function keeps no state, so this single instance is reused.
     */
    public static final ListRefreshFunction INSTANCE = new ListRefreshFunction();

    private ListRefreshFunction() {}

    @Override
    public final Object apply(Object o) throws Exception {
        // Any input that is not a List throws ClassCastException. The same list instance is
        // returned, so whatever prepareItems does to it reaches downstream.
        List list = (List) o;
        SharingMenu.prepareItems(list);
        return list;
    }
}
