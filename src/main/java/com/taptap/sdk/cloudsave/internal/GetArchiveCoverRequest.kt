/*
 * Fetches one archive's cover image and hands the result to the callback, tracking the call under
 * a single generated session id. The remote result is a byte array: its first byte chooses between
 * cover bytes and an error JSON. The error JSON is decoded as a BaseResponse, and then its data as
 * a CloudSaveError. Any exception thrown inside the request block is caught and reported with code
 * -1.
 */
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.internal.model.CloudSaveError
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal fun getArchiveCoverRequest(
    archiveUUID: String,
    fileID: String,
    callback: TapCloudSaveRequestCallback,
) {
    // The same session id links trackStart to the later success or fail event for this call.
    val sessionId = generateSessionId()
    CloudSaveTracker.trackStart("getArchiveCover", sessionId)

    // Without login the failure is tracked and the callback gets 300001.
    if (TapCloudSaveInternal.checkLogin().not()) {
        CloudSaveTracker.trackFail("getArchiveCover", sessionId, message = "not login")
        callback.onRequestError(300001, "获取封面失败: 未登录")
        return
    }

    kotlin.runCatching {
        val coverResult = TapCloudSaveRemote.readCover(archiveUUID, fileID)
        // The first byte is a status flag: 0 means the rest is the cover, otherwise an error JSON.
        val isOK = coverResult[0].toInt() == 0
        if (isOK) {
            CloudSaveTracker.trackSuccess("getArchiveCover", sessionId)
            // Strips the status byte before passing the rest on, so a 5-byte result gives a 4-byte
            // cover.
            callback.onArchiveCoverResult(coverResult.copyOfRange(1, coverResult.size))
        } else {
            val errorBytes = coverResult.copyOfRange(1, coverResult.size)
            // The error payload is read as UTF-8 text and then decoded; a decode failure is logged
            // and gives null.
            val baseResponse = String(errorBytes, Charsets.UTF_8).decodeJsonOrNull<BaseResponse>()
            baseResponse?.run {
                this.data.decodeJsonOrNull<CloudSaveError>()?.let {
                    val message = "获取封面失败: ${it.msg}"
                    CloudSaveTracker.trackFail("getArchiveCover", sessionId, message = message, code = it.code)
                    callback.onRequestError(it.code, message)
                }
            }
        }
    }.onFailure {
        val message = "获取封面失败: ${it.message}"
        CloudSaveTracker.trackFail("getArchiveCover", sessionId, message = message)
        // Code -1 marks a local failure, such as a thrown network error or an empty result array
        // failing at index 0. Server errors use the code from CloudSaveError instead.
        callback.onRequestError(-1, message)
    }
}

// Decodes a JSON string, returning null for empty input or when decoding fails.
private inline fun <reified T> String?.decodeJsonOrNull(): T? {
    // Null and empty strings return null without calling the decoder.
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
