package com.telvedex.sdk.utils

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

internal fun TextInputEditText.addRightActionButton(
    onClicked: (() -> Unit)?,
    drawable: Drawable?
) {
    // The action drawable shows only while the field has focus.
    fun updateRightDrawable(focused: Boolean) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null,
            if (focused) drawable else null,
            null
        )
    }

    updateRightDrawable(false)

    // This replaces any focus listener already set on the field.
    onFocusChangeListener =
        View.OnFocusChangeListener { _, focused ->
            updateRightDrawable(focused)
        }

    setOnTouchListener(View.OnTouchListener { v, event ->
        if (v is TextInputEditText) {
            // A touch counts as the button when it falls within the right padding, which includes
            // the end compound drawable.
            val isRight = event.x >= v.width - v.totalPaddingRight
            if (isRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked?.invoke()
                }
                // Every event in that area is consumed so the text field never handles it; only
                // ACTION_UP fires the click.
                return@OnTouchListener true
            }
        }
        false
    })
}
