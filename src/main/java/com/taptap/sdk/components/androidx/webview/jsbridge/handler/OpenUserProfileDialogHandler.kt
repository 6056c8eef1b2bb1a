/*
 * Handles the user-profile-dialog action by reading open_id from the request's JSON data and
 * passing it to the callback given at construction.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.content.Context

import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * 处理打开用户资料弹窗的 JS 调用，将 open_id 回调给调用方
 */
internal class OpenUserProfileDialogHandler(
    override val action: String,
    override val context: Context,
    private val callback: (openId: String) -> Unit
) : JSHandler {

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        // Throws if data is not a JSON object, and the delegate then answers JavaScript with null.
        val config = Json.decodeFromString<JsonObject>(request.data)
        // A missing key yields an empty string, so for data "{}" the callback still runs, with "".
        val openId = config["open_id"]?.jsonPrimitive?.content ?: ""
        callback(openId)
        // Reached only if the callback returns normally; the response carries no data.
        return JS2NativeResponse(success = true)
    }
}
