// Stand-in for the SDK kit's view and date extensions (com.taptap.sdk.kit.internal.extensions),
// outside code this build cannot have.
package com.taptap.sdk.kit.internal.extensions

import android.os.SystemClock
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val DEBOUNCE_MILLIS = 500L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** A click listener that passes over clicks coming within DEBOUNCE_MILLIS of the last one it took. */
fun View.setDebounceClickListener(listener: (View) -> Unit) {
    var lastClick = -DEBOUNCE_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            listener(it)
        }
    }
}

/** The date of a time in seconds since 1970, as yyyy-MM-dd. */
fun Int.toDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this * 1000L))
