/*
 * Updates an existing cloud archive by reading the archive file and an optional cover from disk
 * and sending them, with JSON-encoded metadata, to TapCloudSaveRemote.updateSave. The response
 * string is parsed as a BaseResponse. Its data is decoded as ArchiveData on success or as
 * CloudSaveError on failure, and the outcome goes to the callback. One session id ties together
 * the tracker's start, success and fail events for this call.
 */
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.ArchiveData
import com.taptap.sdk.cloudsave.ArchiveMetadata
import com.taptap.sdk.cloudsave.internal.model.CloudSaveError
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.extensions.toByteArray
import com.taptap.sdk.kit.internal.json.TapJson
import java.io.File

internal suspend fun updateArchiveRequest(
    archiveFilePath: String,
    archiveCoverPath: String?,
    archiveUUID: String,
    archiveMetadata: ArchiveMetadata,
    callback: TapCloudSaveRequestCallback
) {
    val sessionId = generateSessionId()
    CloudSaveTracker.trackStart("updateArchive", sessionId)

    // When the user isn't logged in, a tracker failure is recorded and the callback gets 300001.
    if (!TapCloudSaveInternal.checkLogin()) {
        CloudSaveTracker.trackFail("updateArchive", sessionId, message = "not login")
        callback.onRequestError(300001, "更新存档失败: 未登录")
        return
    }

    val result = runCatching {
        val archiveData = File(archiveFilePath).toByteArray()
        // A null or empty cover path sends no cover, so only the archive file is required.
        val coverData = if (!archiveCoverPath.isNullOrEmpty()) {
            File(archiveCoverPath).toByteArray()
        } else null

        val result = TapCloudSaveRemote.updateSave(
            fileUUID = archiveUUID,
            meta = TapJson.encodeToString(archiveMetadata) ?: "json convert error",
            data = archiveData,
            cover = coverData
        )
        // A null or empty response string gives null here and leads to the parse-error branch,
        // which reports code -1.
        val response =
            result?.takeIf { it.isNotEmpty() }?.let { TapJson.decodeFromString<BaseResponse>(it) }
        if (response != null) {
            if (response.success) {
                // If decoding the data gives null, neither the tracker nor the callback is called
                // for this response.
                TapJson.decodeFromJsonElement<ArchiveData>(response.data)?.let {
                    CloudSaveTracker.trackSuccess("updateArchive", sessionId)
                    callback.onArchiveUpdated(it)
                }
            } else {
                TapJson.decodeFromJsonElement<CloudSaveError>(response.data)?.let {
                    CloudSaveTracker.trackFail("updateArchive", sessionId, code = it.code, message = "更新存档失败: ${it.msg}")
                    callback.onRequestError(it.code, "更新存档失败: ${it.msg}")
                }
            }
        } else {
            CloudSaveTracker.trackFail("updateArchive", sessionId, message = "更新存档失败: 数据解析异常")
            callback.onRequestError(-1, "更新存档失败: 数据解析异常")
        }
        logInfo("updateArchive result: $result")
    }

    // Any exception from reading the files, the remote call or JSON decoding ends up here and is
    // reported as code -1 with the exception's message.
    result.onFailure {
        CloudSaveTracker.trackFail("updateArchive", sessionId, message = "更新存档失败: ${it.message}")
        callback.onRequestError(-1, "更新存档失败: ${it.message}")
    }
}
