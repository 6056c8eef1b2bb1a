package com.taptap.sdk.update.utils

import android.content.Context
import android.os.SystemClock

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

object UIUtil {
    private const val FAST_CLICK_MILLIS = 500L
    /**
     * Starting at minus FAST_CLICK_MILLIS lets the first tap through even when elapsedRealtime is
     * under 500.
     */
    private var lastClickTime = -FAST_CLICK_MILLIS

    /** True for a tap within FAST_CLICK_MILLIS of the last one taken, which is then passed over. */
    @Synchronized
    fun isFastClick(): Boolean {
        // Example: taps at 1000 and 1300 give false then true; lastClickTime stays 1000, so a tap
        // at 1550 passes.
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < FAST_CLICK_MILLIS) return true
        lastClickTime = now
        return false
    }
}
