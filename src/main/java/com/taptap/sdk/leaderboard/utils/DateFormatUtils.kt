/*
 * Formats a Date as a string, by default as a two-digit year, month and day in GMT+8, giving six
 * digits.
 */
package com.taptap.sdk.leaderboard.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DateFormatUtils {
    fun Date.format(
        pattern: String = "yyMMdd",
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getTimeZone("GMT+8")
    ): String {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        val dateFormat = SimpleDateFormat(pattern, locale)
        dateFormat.timeZone = timeZone
        return dateFormat.format(this)
    }
}
