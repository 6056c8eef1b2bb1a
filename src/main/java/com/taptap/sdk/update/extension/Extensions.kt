package com.taptap.sdk.update.extension

import android.content.res.Resources

/** Dp to pixels on this screen. */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Adds the query parameter [key] with the {SID} placeholder, which ForceUpdateResult.updateSessionId
 * fills with the session id; an empty link stays empty.
 */
fun String.appendSessionPlaceholder(key: String): String =
    if (isEmpty()) this else "$this${if (contains('?')) '&' else '?'}$key={SID}"
