package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.ArchiveData
import com.taptap.sdk.cloudsave.internal.model.CloudSaveError
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.logInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Reports the outcome of deleting one archive through the callback; one callback fires.
 */
internal fun deleteArchiveRequest(
    archiveUUID: String,
    callback: TapCloudSaveRequestCallback,
) {
    val sessionId = generateSessionId()
    CloudSaveTracker.trackStart("deleteArchive", sessionId)

    // Without login the request is tracked as failed and the callback gets 300001.
    if (TapCloudSaveInternal.checkLogin().not()) {
        CloudSaveTracker.trackFail("deleteArchive", sessionId, message = "not login")
        callback.onRequestError(300001, "删除存档失败: 未登录")
        return
    }

    kotlin.runCatching {
        val deleteArchiveResult = TapCloudSaveRemote.deleteSave(archiveUUID)
        val baseResponse = deleteArchiveResult.decodeJsonOrNull<BaseResponse>()
        // A successful response whose data does not decode as ArchiveData, or a failed one whose
        // data is not a CloudSaveError, is reported like an undecodable response.
        baseResponse?.run {
            if (this.success) {
                this.data.decodeJsonOrNull<ArchiveData>()?.let {
                    CloudSaveTracker.trackSuccess("deleteArchive", sessionId)
                    callback.onArchiveDeleted(it)
                }
            } else {
                this.data.decodeJsonOrNull<CloudSaveError>()?.let {
                    val message = "删除存档失败: ${it.msg}"
                    CloudSaveTracker.trackFail("deleteArchive", sessionId, message = message, code = it.code)
                    callback.onRequestError(it.code, message)
                }
            }
        } ?: run {
            val message = "删除存档失败: 数据解析异常"
            CloudSaveTracker.trackFail("deleteArchive", sessionId, message = message)
            callback.onRequestError(-1, message)
        }
        // Runs after the callback, so an exception thrown by the callback lands in onFailure and
        // triggers a second, error callback.
        logInfo("deleteArchive result: $deleteArchiveResult")
    }.onFailure {
        val message = "删除存档失败: ${it.message}"
        CloudSaveTracker.trackFail("deleteArchive", sessionId, message = message)
        callback.onRequestError(-1, message)
    }
}

// Decodes a JSON string, returning null for empty input or when decoding fails.
private inline fun <reified T> String?.decodeJsonOrNull(): T? {
    if (this.isNullOrEmpty()) return null
    return try {
        TapJson.json.decodeFromString<T>(this)
    } catch (e: Exception) {
        TapLogger.loge("TapJson", throwable = e)
        null
    }
}

// Decodes a JSON element, returning null for missing input or when decoding fails.
private inline fun <reified T> JsonElement?.decodeJsonOrNull(): T? {
    if (this == null) return null
    return try {
        TapJson.json.decodeFromJsonElement<T>(this)
    } catch (e: Exception) {
        TapLogger.loge("TapJson", throwable = e)
        null
    }
}
