package com.telvedex.sdk.ui;

import com.pspdfkit.c.t;
import com.pspdfkit.ui.mode.listeners.d_2;
import com.pspdfkit.ui.mode.listeners.e_2;

/**
 * Forwards each selected form element to the fragment to be focused. onPrepareFormElementSelection
 * returns whatever e_2.a gives for this listener and element.
 */
public final class Record360PdfFormListener implements d_2.d_3 {
    public final Record360PdfFragment fragment;

    public Record360PdfFormListener(Record360PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFormElementSelected(t formElement) {
        this.fragment.focusFormElement(formElement);
    }

    @Override
    public boolean onPrepareFormElementSelection(t formElement) {
        return e_2.a(this, formElement);
    }
}
