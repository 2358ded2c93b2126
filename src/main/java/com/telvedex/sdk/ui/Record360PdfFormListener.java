package com.telvedex.sdk.ui;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.forms.manager.FormManager;

/**
 * Forwards each selected form element to the fragment to be focused. onPrepareFormElementSelection
 * returns the listener's default for this element.
 */
public final class Record360PdfFormListener implements FormManager.OnFormElementSelectedListener {
    public final Record360PdfFragment fragment;

    public Record360PdfFormListener(Record360PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFormElementSelected(FormElement formElement) {
        this.fragment.focusFormElement(formElement);
    }

    @Override
    public boolean onPrepareFormElementSelection(FormElement formElement) {
        return FormManager.OnFormElementSelectedListener.super.onPrepareFormElementSelection(formElement);
    }
}
