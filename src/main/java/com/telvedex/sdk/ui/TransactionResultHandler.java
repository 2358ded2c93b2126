/*
 * Hands each Boolean that an Rx stream delivers to the activity's checkForUpdatedPdf, together
 * with the flag and label fixed at construction, and then returns the same value unchanged so the
 * stream can keep using it.
 */
package com.telvedex.sdk.ui;

import io.reactivex.functions.Function;

public final class TransactionResultHandler implements Function {
    public final TransactionActivity activity;
    public final boolean flag;
    public final String label;

    public TransactionResultHandler(TransactionActivity activity, boolean flag, String label) {
        this.activity = activity;
        this.flag = flag;
        this.label = label;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean result = (Boolean) obj;
        activity.checkForUpdatedPdf(this.flag, this.label, result);
        return result;
    }
}
