/*
 * A card view that inflates the home card layout into itself when it is created.
 */
package com.telvedex.sdk.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.telvedex.sdk.LayoutIds

class HomeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    init {
        init()
    }

    private fun init() {
        inflate(context, LayoutIds.card_home_main, this)
    }
}
