/*
 * Extensions for text fields. The first adds a right-side icon that is shown only while the field
 * has focus and runs a callback when tapped. The second exposes text edits as an Observable.
 */
package com.telvedex.sdk.utils

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Observable

internal fun TextInputEditText.addRightActionButton(
    onClicked: (() -> Unit)?,
    drawable: Drawable?
) {
    fun updateRightDrawable(focused: Boolean) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null,
            if (focused) drawable else null,
            null
        )
    }

    // The icon stays hidden until the first focus change.
    updateRightDrawable(false)

    // Assigning this replaces any focus listener set earlier on the field.
    onFocusChangeListener =
        View.OnFocusChangeListener { _, focused ->
            updateRightDrawable(focused)
        }

    setOnTouchListener(View.OnTouchListener { v, event ->
        if (v is TextInputEditText) {
            // totalPaddingRight includes the drawable's width. For example, with width 400 and
            // totalPaddingRight 60, touches from x = 340 count as the icon area.
            val isRight = event.x >= v.width - v.totalPaddingRight
            if (isRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked?.invoke()
                }
                // Every event in that area is consumed, so the field does not place its cursor
                // there, but the callback fires only on finger-up.
                return@OnTouchListener true
            }
        }
        false
    })
}

/**
 * Emits the field's text after every change, until the subscription is disposed.
 */
internal fun TextInputEditText.addRxTextWatcher(): Observable<String> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Emits the whole current text on every change, not just the changed part.
        override fun afterTextChanged(s: Editable?) { emitter.onNext(s.toString()) }
    }
    addTextChangedListener(watcher)
    // Removing the watcher on dispose stops later edits from reaching a disposed emitter.
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
