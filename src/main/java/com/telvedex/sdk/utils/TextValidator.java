/*
 * TextWatcher base that ignores the before-change and on-change callbacks and, after each edit,
 * passes the editor given at construction and its full text to validate.
 */
package com.telvedex.sdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class TextValidator implements TextWatcher {
    private final EditText editText;

    public TextValidator(EditText editText) {
        this.editText = editText;
    }

    public abstract void validate(EditText editText, String text);

    @Override
    public final void afterTextChanged(Editable s) {
        // validate receives the whole text, and setting text on editText from validate triggers
        // this watcher again.
        validate(editText, s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
