package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

import kotlinx.serialization.Serializable

/**
 * The device, locale, theme and orientation the page adapts to (tapEnv).
 */
@Serializable
data class TapSDKEnvResponse(
    val device_brand: String,
    val device_model: String,
    val device_system_version: String,
    val device_sdk_version: Int,
    val version: String,
    val locale: String,
    val language: String,
    val theme: String,
    val orientation: Int,
    val share_enable: Boolean,
)
