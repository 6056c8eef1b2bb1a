package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.content.Context
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/**
 * Lets the page show ({"show": true}) or hide ({"show": false}) the native close button. The
 * callback changes views, so it runs on the main thread, after the call has returned.
 */
internal class NativeCloseHandler(
    override val action: String,
    override val context: Context,
    private val callback: (show: Boolean) -> Unit
) : JSHandler {
    private val mainScope = MainScope()

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        // A missing show key, a non-boolean value or bad JSON throws here, before any callback
        // runs.
        val show = Json.decodeFromString<JsonObject>(request.data).getValue("show").jsonPrimitive.boolean
        // Launched without waiting: the page receives success before the button changes.
        mainScope.launch { callback(show) }
        return JS2NativeResponse(success = true)
    }
}
