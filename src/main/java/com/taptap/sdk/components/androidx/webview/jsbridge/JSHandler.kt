package com.taptap.sdk.components.androidx.webview.jsbridge

import android.content.Context
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse

/**
 * Answers the page's calls whose handlerName is this handler's action.
 */
interface JSHandler {
    val action: String
    val context: Context

    /**
     * Both handlers here parse request.data as a JSON object and throw when the data is bad.
     */
    suspend fun handle(request: JS2NativeRequest): JS2NativeResponse
}
