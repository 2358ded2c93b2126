package com.telvedex.sdk.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.Disposable

/**
 * A [TextInputEditText] that also carries a [Disposable]; otherwise it behaves the same.
 */
class DisposableTextInputEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    /**
     * A subscription tied to this field; the view itself never disposes it.
     */
    var disposable: Disposable? = null

}
