/*
 * Holds force-update details decoded with kotlinx.serialization. Each field reads a snake_case key
 * and falls back to 0 or "" when that key is absent.
 */
package com.taptap.sdk.update.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForceUpdateInfo(
    @SerialName("apk_id")
    val apkId: Int = 0,
    @SerialName("release_time")
    val releaseTime: Int = 0,
    @SerialName("version_code")
    val versionCode: Int = 0,
    @SerialName("version_name")
    val versionName: String = "",
    @SerialName("whats_new")
    val whatsNew: String = ""
)
