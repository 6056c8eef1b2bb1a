package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

/**
 * A handler's answer; data is what the page receives, null when there is nothing to return.
 */
data class JS2NativeResponse(
    val success: Boolean,
    val data: String? = null,
    val errorMsg: String? = null,
)
