package com.taptap.sdk.update.bean

import kotlinx.serialization.Serializable

/** Where the new version's package is downloaded. */
@Serializable
data class UpdateDownloadInfo(
    var url: String = "",
    val versionName: String = "",
)
