package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

import kotlinx.serialization.Serializable

/**
 * The common request parameters that the page sends with its own requests (getCommonParams).
 */
@Serializable
data class CommonResponse(
    val userAgent: String,
    val os: String,
    val app_id: String,
    val app_version: String,
    val platform: String,
    val client_id: String,
    val token: String,
    val access_token: String?,
    val buvid: String,
)
