/*
 * Adapts the tracker's delayed idle check to an RxJava map step, passing each Boolean through
 * unchanged after the tracker stops listening if no observers remain.
 */
package com.telvedex.sdk.manager;

import io.reactivex.functions.Function;

public final class ProgressResetFunction implements Function {
    public final UploadProgressTracker tracker;

    public ProgressResetFunction(UploadProgressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        Boolean result = (Boolean) value;

        tracker.checkUnobserved(result);
        return result;
    }
}
