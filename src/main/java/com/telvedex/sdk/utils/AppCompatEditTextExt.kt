package com.telvedex.sdk.utils

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.model.FormControl
import io.reactivex.Observable

/**
 * Emits a numeric field's text after every change, until the subscription is disposed. Letters
 * are stripped from numeric keyboards' input, and an empty required field shows requiredField.
 */
fun AppCompatEditText.addRxNumericTextWatcher(
    activity: Activity,
    keyboardType: Int,
    formControl: FormControl,
    textInputLayout: TextInputLayout,
    requiredField: String
): Observable<String> = Observable.create { emitter ->
    val watcher = object : NumericTextWatcher() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            var text = s.toString()
            if (keyboardType == 12290 || keyboardType == -99) {
                text = checkForValidCharacters(activity, text, this@addRxNumericTextWatcher)
            }
            textInputLayout.error = if (formControl.isRequired && text.isEmpty()) requiredField else null
            emitter.onNext(text)
        }
    }
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}

/**
 * Emits a text field's text after every change, until the subscription is disposed. An empty
 * required field shows requiredField.
 */
fun AppCompatEditText.addRxTextWatcher(
    formControl: FormControl,
    textInputLayout: TextInputLayout,
    requiredField: String
): Observable<String> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            textInputLayout.error = if (formControl.isRequired && text.isEmpty()) requiredField else null
            emitter.onNext(text)
        }
    }
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
