// Stand-in for the SDK kit's logging (com.taptap.sdk.kit.internal), outside code this build
// cannot have: writes to Android's log.
package com.taptap.sdk.kit.internal

import android.util.Log

private const val TAG = "TapSDK"

object TapLogger {
    fun logi(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun loge(tag: String, message: String? = null, throwable: Throwable? = null) {
        Log.e(tag, message ?: throwable?.message.orEmpty(), throwable)
    }

    fun e(message: String) {
        loge(TAG, message)
    }
}

fun logInfo(message: String) {
    Log.i(TAG, message)
}

fun logError(message: String, throwable: Throwable?) {
    TapLogger.loge(TAG, message, throwable)
}
