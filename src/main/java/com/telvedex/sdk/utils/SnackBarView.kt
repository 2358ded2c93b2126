/*
 * Custom snackbar content view that inflates one of three layouts into itself, chosen by
 * snackType. The animation callbacks are empty, so the content makes no movement of its own while
 * the snackbar appears or hides.
 */
package com.telvedex.sdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.telvedex.sdk.LayoutIds

class SnackBarView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    snackType: Int
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), ContentViewCallback {

    init {
        // Children may draw into the padding area.
        clipToPadding = false
        initLayout(snackType)
    }

    private fun initLayout(snackType: Int) {
        when (snackType) {
            // Any type other than the two constants below falls back to the text-only layout.
            TYPE_WITH_BUTTON -> View.inflate(context, LayoutIds.view_snackbar_with_button, this)
            TYPE_SIMPLE -> View.inflate(context, LayoutIds.view_snackbar_simple, this)
            else -> View.inflate(context, LayoutIds.view_text_snackbar, this)
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    companion object {
        const val TYPE_WITH_BUTTON = 0
        const val TYPE_SIMPLE = 1
    }
}
