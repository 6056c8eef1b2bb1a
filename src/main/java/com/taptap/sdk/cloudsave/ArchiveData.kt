package com.taptap.sdk.cloudsave

import kotlinx.serialization.Serializable

/**
 * 存档: the archive's id (uuid) and the id of its current file (fileId), which reads, updates
 * and deletes name, with the metadata it was saved with.
 */
@Serializable
data class ArchiveData(
    val uuid: String = "",
    val fileId: String = "",
    val name: String = "",
    val summary: String = "",
    val extra: String = "",
    val playtime: Int = -1
)
