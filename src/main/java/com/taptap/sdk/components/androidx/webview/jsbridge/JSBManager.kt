package com.taptap.sdk.components.androidx.webview.jsbridge

import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse

/**
 * Keeps the JS handlers by action and runs the one a request names.
 */
interface JSBManager {

    suspend fun execute(request: JS2NativeRequest): JS2NativeResponse

    fun registerHandler(handler: JSHandler)

    /**
     * Takes the action name rather than the handler, so whichever handler is registered under that
     * name is removed.
     */
    fun unregisterHandler(action: String)
}
