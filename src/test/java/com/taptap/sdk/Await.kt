package com.taptap.sdk

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until value() answers, for what the SDK does off the main thread. */
fun <T : Any> await(value: () -> T?): T {
    // 300 rounds with a 20 ms sleep: at least 6 s before timing out.
    repeat(300) {
        // Runs the main-thread tasks queued so far before each check.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
