/*
 * String and span helpers: an email format check using the platform pattern, and a way to replace
 * link spans with versions drawn without underline.
 */
package com.telvedex.sdk.utils

import android.text.Spannable
import android.text.style.URLSpan
import android.util.Patterns

internal fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

internal fun Spannable.stripUnderlines() {
    val spans = getSpans(0, length, URLSpan::class.java)
    val it = spans.iterator()
    while (it.hasNext()) {
        val span = it.next()
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        removeSpan(span)
        // Putting the new span back at the saved start and end keeps the link on the same text and
        // URL.
        setSpan(URLSpanNoUnderline(span.url), start, end, 0)
    }
}
