/*
 * Fetches one archive's bytes by UUID and file ID and reports the outcome through the callback,
 * with tracker start, success and fail events sharing one session ID. The remote reply is a byte
 * array whose first byte is a status flag. Zero means the remaining bytes are the archive. Any
 * other value means the remaining bytes are text holding a JSON BaseResponse, whose data decodes
 * to a CloudSaveError code and message. An exception thrown anywhere inside runCatching is
 * reported with code -1.
 */
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.internal.model.CloudSaveError
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

/** 获取存档数据 */
internal fun getArchiveData(
    archiveUUID: String,
    archiveFileID: String,
    callback: TapCloudSaveRequestCallback
) {
    // One session ID ties the start event to whichever success or fail event follows.
    val sessionId = generateSessionId()
    CloudSaveTracker.trackStart("getArchiveData", sessionId)
    // When not logged in, a failure is tracked and the callback gets 300001.
    if (!TapCloudSaveInternal.checkLogin()) {
        CloudSaveTracker.trackFail("getArchiveData", sessionId, message = "not login")
        callback.onRequestError(300001, "获取存档失败: 未登录")
        return
    }
    // An empty reply makes the read at index 0 throw, which lands in onFailure with code -1, the
    // same as any exception from readSave.
    runCatching {
        val archiveByteArray = TapCloudSaveRemote.readSave(archiveUUID, archiveFileID)
        // 处理返回的byte[]数据
        if (archiveByteArray[0] == 0x00.toByte()) { // 成功
            CloudSaveTracker.trackSuccess("getArchiveData", sessionId)
            val archiveData =
                archiveByteArray.copyOfRange(0x01, archiveByteArray.size)
            callback.onArchiveDataResult(archiveData)
        } else { // 失败
            val errorJson =
                String(archiveByteArray.copyOfRange(0x01, archiveByteArray.size))
            // A reply holding only the status byte leaves errorJson empty, so parsing is skipped.
            val response = if (errorJson.isEmpty()) {
                null
            } else {
                try {
                    TapJson.json.decodeFromString<BaseResponse>(errorJson)
                } catch (e: Exception) {
                    TapLogger.loge("TapJson", null, e)
                    null
                }
            }
            response?.data?.let { data ->
                val error = try {
                    TapJson.json.decodeFromJsonElement<CloudSaveError>(data)
                } catch (e: Exception) {
                    TapLogger.loge("TapJson", null, e)
                    null
                }
                error?.let {
                    CloudSaveTracker.trackFail("getArchiveData", sessionId, it.code, "获取存档失败: ${it.msg}")
                    callback.onRequestError(it.code, "获取存档失败: ${it.msg}")
                }
            }
        }
    }.onFailure {
        CloudSaveTracker.trackFail("getArchiveData", sessionId, message = "获取存档失败: ${it.message}")
        callback.onRequestError(-1, "获取存档失败: ${it.message}")
    }

}
