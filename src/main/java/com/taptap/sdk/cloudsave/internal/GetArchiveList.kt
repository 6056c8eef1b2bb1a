/*
 * Lists the user's cloud saves and reports them through the callback, tracking the start and the
 * outcome under one session ID. After the login check, the remote text is parsed as a
 * BaseResponse. Its success flag decides how data is decoded: as an ArchiveListResponse, whose
 * saves go to onArchiveListResult, or as a CloudSaveError, whose code and message go to
 * onRequestError. A null, empty or unparsable reply is reported as -1 with a parse-error message.
 * Any thrown exception is also reported as -1, with its own message.
 */
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.internal.model.ArchiveListResponse
import com.taptap.sdk.cloudsave.internal.model.CloudSaveError
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

/** 获取存档列表 */
internal fun getArchiveList(
    callback: TapCloudSaveRequestCallback
) {
    val sessionId = generateSessionId()
    CloudSaveTracker.trackStart("getArchiveList", sessionId)
    // When not logged in, the failure is tracked and reported with code 300001 before any remote
    // call is made.
    if (!TapCloudSaveInternal.checkLogin()) {
        CloudSaveTracker.trackFail("getArchiveList", sessionId, message = "not login")
        callback.onRequestError(300001, "获取存档列表失败: 未登录")
        return
    }
    runCatching {
        val archiveListResult = TapCloudSaveRemote.listSaves()
        // A null or empty result is handled like malformed JSON, since both leave response null.
        val response = if (archiveListResult.isNullOrEmpty()) {
            null
        } else {
            try {
                TapJson.json.decodeFromString<BaseResponse>(archiveListResult)
            } catch (e: Exception) {
                TapLogger.loge("TapJson", null, e)
                null
            }
        }
        if (response != null) {
            if (response.success) {
                // JSON decode failures are logged and turned into null instead of being thrown, so
                // they never reach onFailure.
                val list = response.data?.let { data ->
                    try {
                        TapJson.json.decodeFromJsonElement<ArchiveListResponse>(data)
                    } catch (e: Exception) {
                        TapLogger.loge("TapJson", null, e)
                        null
                    }
                }
                list?.let {
                    CloudSaveTracker.trackSuccess("getArchiveList", sessionId)
                    callback.onArchiveListResult(list.saves)
                }
            } else {
                val error = response.data?.let { data ->
                    try {
                        TapJson.json.decodeFromJsonElement<CloudSaveError>(data)
                    } catch (e: Exception) {
                        TapLogger.loge("TapJson", null, e)
                        null
                    }
                }
                error?.let {
                    CloudSaveTracker.trackFail("getArchiveList", sessionId, it.code, "获取存档列表失败: ${it.msg}")
                    callback.onRequestError(it.code, "获取存档列表失败: ${it.msg}")
                }
            }
        } else {
            CloudSaveTracker.trackFail("getArchiveList", sessionId, message = "获取存档列表失败: 数据解析异常")
            callback.onRequestError(-1, "获取存档列表失败: 数据解析异常")
        }
        // Logs the raw reply after the callback has already run, in every branch that does not
        // throw.
        logInfo("getArchiveList result: $archiveListResult")
    }.onFailure {
        CloudSaveTracker.trackFail("getArchiveList", sessionId, message = "获取存档列表失败: ${it.message}")
        callback.onRequestError(-1, "获取存档列表失败: ${it.message}")
    }

}
