package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext

/**
 * One call from the page: the handler's action and its data as JSON text ("{}" when none).
 */
class JS2NativeRequest(
    val context: JSContext,
    val action: String,
    val data: String,
)
