/*
 * Holds a decoded force-update response; every field has a default, so absent JSON keys still
 * decode. After decoding, updateSessionId puts the tracker's session id into each URL.
 */
package com.taptap.sdk.update.bean

import com.taptap.sdk.update.internal.UpdateTracker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ForceUpdateResult(
    @SerialName("latest_info")
    val forceUpdateInfo: ForceUpdateInfo = ForceUpdateInfo(),

    @SerialName("app_id")
    val appId: Int = 0,

    @SerialName("update_uri")
    var updateUri: String = "",

    @SerialName("update_url")
    var updateUrl: String = "",

    @SerialName("developer_name")
    val developerName: String = "",

    @SerialName("links")
    val links: List<UpdateFuncLink> = mutableListOf(),

    @SerialName("download")
    val download: UpdateDownloadInfo = UpdateDownloadInfo(),

    @SerialName("update_type")
    val updateType: Int = 0,

) {
    /**
     * Computed once at construction, e.g. "Dev 版本号: 1.2.0".
     */
    val appInfo: String = "$developerName 版本号: ${download.versionName}"

    // 将 SessionId 更新到 url
    fun updateSessionId(){
        val sessionId = UpdateTracker.sessionId
        // Ignore-case matching also replaces "{sid}"; every occurrence is replaced.
        updateUrl = updateUrl.replace("{SID}", sessionId, true)
        updateUri = updateUri.replace("{SID}", sessionId, true)
        // Changes the nested download object in place.
        download.url = download.url.replace("{SID}", sessionId, true)
    }
}
