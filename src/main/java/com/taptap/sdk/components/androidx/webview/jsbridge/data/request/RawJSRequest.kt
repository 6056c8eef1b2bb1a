/*
 * Carries one JS call as serialized JSON: a callback id, a target handler name and an optional
 * free-form payload.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RawJSRequest(
    val callbackId: String,
    val handlerName: String,

    val data: JsonElement? = null, // 外层统一为 JsonElement
)
