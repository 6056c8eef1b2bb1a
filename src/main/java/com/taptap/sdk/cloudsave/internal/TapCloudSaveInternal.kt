/*
 * Runs the SDK's cloud save operations. A login listener pushes a signing token to
 * TapCloudSaveRemote or clears it there, and a list of listeners receives result codes. Each
 * archive request runs asynchronously through runAsync. Call onInit first so the login callback is
 * registered; until then, login changes never reach the remote layer. createArchive parses the
 * JSON reply itself, while the other requests hand off to package-level functions. checkLogin
 * blocks creation when no access token kid is present.
 */
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.ArchiveData
import com.taptap.sdk.cloudsave.ArchiveMetadata
import com.taptap.sdk.cloudsave.internal.deleteArchiveRequest as doDeleteArchive
import com.taptap.sdk.cloudsave.internal.extensions.runAsync
import com.taptap.sdk.cloudsave.internal.getArchiveCoverRequest as doGetArchiveCover
import com.taptap.sdk.cloudsave.internal.getArchiveData as doGetArchiveData
import com.taptap.sdk.cloudsave.internal.getArchiveList as doGetArchiveList
import com.taptap.sdk.cloudsave.internal.model.CloudSaveError
import com.taptap.sdk.cloudsave.internal.model.CloudSaveToken
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.cloudsave.internal.updateArchiveRequest as doUpdateArchive
import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.extensions.toByteArray
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.login.TapTapLoginCallback
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import java.io.File
import kotlinx.coroutines.Job

object TapCloudSaveInternal {
    /**
     * Can be null; every use goes through safe calls, so with no service no token is pushed and
     * checkLogin returns false.
     */
    private val loginService: LoginService? by ServiceManagerComponent.injectOrNull<LoginService>()

    private val loginCallback: TapTapLoginCallback = object : TapTapLoginCallback {
        override fun onLoginStatusChange(status: Int) {
            logInfo("onLoginStatusChange: status=$status")
            when (status) {
                // Sends a token only when both the current account and its sdkToken exist,
                // wrapping kid and macKey as JSON; otherwise the remote layer keeps whatever token
                // it had before.
                200001 -> {
                    val account = loginService?.currentTapAccount
                    if (account != null) {
                        val sdkToken = account.sdkToken
                        if (sdkToken != null) {
                            val token = CloudSaveToken(
                                kid = sdkToken.kid, macKey = sdkToken.macKey
                            )
                            // If encoding returns null, this fixed text is passed as the token
                            // instead of null.
                            val tokenJson = TapJson.encodeToString(token) ?: "json convert error"
                            TapCloudSaveRemote.updateSdkToken(tokenJson)
                        }
                    }
                }

                // Clears the remote token; any status other than these two is only logged.
                200004 -> {
                    TapCloudSaveRemote.updateSdkToken(null)
                }
            }
        }


    }

    fun onInit() {
        loginService?.registerTapLoginCallback(loginCallback)
    }

    /**
     * Registration clears this list first, so it holds at most one callback at a time.
     */
    private val cloudSaveCallbacks = ArrayList<TapCloudSaveCallback>()

    fun notifyResult(resultCode: Int) {
        // Iterates over a copy, so a listener that registers or unregisters inside onResult does
        // not change the list being looped over.
        cloudSaveCallbacks.toTypedArray().forEach {
            it.onResult(resultCode)
        }
    }

    fun registerCloudSaveCallback(callback: TapCloudSaveCallback) {
        // Clearing here makes each registration replace the previous callback rather than add to
        // it.
        cloudSaveCallbacks.clear()
        val identifier = generateSessionId()
        CloudSaveTracker.trackStart("registerCloudSaveCallback", identifier)
        if (cloudSaveCallbacks.contains(callback).not()) {
            CloudSaveTracker.trackSuccess("registerCloudSaveCallback", identifier)
            cloudSaveCallbacks.add(callback)
        } else {
            CloudSaveTracker.trackFail(
                "registerCloudSaveCallback",
                identifier,
                message = "callback has already registered"
            )
        }
    }

    fun unregisterCloudSaveCallback(callback: TapCloudSaveCallback) {
        val identifier = generateSessionId()
        CloudSaveTracker.trackStart("unregisterCloudSaveCallback", identifier)
        // Success is tracked before removal, whether or not the callback was in the list.
        CloudSaveTracker.trackSuccess("unregisterCloudSaveCallback", identifier)
        cloudSaveCallbacks.remove(callback)
    }

    fun createArchive(
        archiveMetadata: ArchiveMetadata,
        archiveFilePath: String,
        archiveCoverPath: String?,
        callback: TapCloudSaveRequestCallback
    ): Job = runAsync {
        // The same identifier links this call's start event to its later success or fail event.
        val identifier = generateSessionId()
        CloudSaveTracker.trackStart("createArchive", identifier)
        // Without a login, code 300001 is sent to the registered cloud save callback and to the
        // request callback passed in.
        if (!checkLogin()) {
            CloudSaveTracker.trackFail(
                "createArchive", identifier, message = "not login"
            )
            callback.onRequestError(300001, "创建存档失败: 未登录")
            return@runAsync
        }
        // An exception from reading files, the remote call or JSON decoding is caught below and
        // reported as code -1 with the exception message.
        kotlin.runCatching {
            val bytes = File(archiveFilePath).toByteArray()
            // The cover is optional: a null or empty path sends no cover bytes, while the archive
            // file itself must be readable.
            val coverData = if (archiveCoverPath.isNullOrEmpty()) {
                null
            } else {
                File(archiveCoverPath).toByteArray()
            }
            val metadata = TapJson.encodeToString(archiveMetadata) ?: "json convert error"
            val result = TapCloudSaveRemote.createSave(metadata, bytes, coverData)
            // A null or empty reply leaves the response null, which the check further down reports
            // as a parse error with code -1.
            val archiveDataResponse = if (result.isNullOrEmpty()) {
                null
            } else {
                TapJson.decodeFromString<BaseResponse>(result)
            }
            if (archiveDataResponse != null) {
                if (archiveDataResponse.success) {
                    val data: ArchiveData? = archiveDataResponse.data?.let {
                        TapJson.decodeFromJsonElement<ArchiveData>(it)
                    }
                    // If the reply is marked success but carries no data, neither callback method
                    // is invoked.
                    if (data != null) {
                        CloudSaveTracker.trackSuccess("createArchive", identifier)
                        // The server response lacks the metadata fields, so they are filled in locally
                        callback.onArchiveCreated(
                            data.copy(
                                name = archiveMetadata.name,
                                summary = archiveMetadata.summary,
                                extra = archiveMetadata.extra,
                                playtime = archiveMetadata.playtime,
                            )
                        )
                    }
                } else {
                    // On failure the server code and msg come from the data field; if that field
                    // is absent, the caller gets no error callback.
                    val error: CloudSaveError? = archiveDataResponse.data?.let {
                        TapJson.decodeFromJsonElement<CloudSaveError>(it)
                    }
                    if (error != null) {
                        CloudSaveTracker.trackFail(
                            "createArchive",
                            identifier,
                            error.code,
                            error.msg
                        )
                        callback.onRequestError(error.code, "创建存档失败: ${error.msg}")
                    }
                }
            }
            if (archiveDataResponse == null) {
                CloudSaveTracker.trackFail(
                    "createArchive", identifier, message = "创建存档失败: 数据解析异常"
                )
                callback.onRequestError(-1, "创建存档失败: 数据解析异常")
            }
            logInfo("createArchive result: $result")
        }.onFailure {
            CloudSaveTracker.trackFail(
                "createArchive", identifier, message = "创建存档失败: ${it.message}"
            )
            callback.onRequestError(-1, "创建存档失败: ${it.message}")
        }
    }

    /**
     * Returns the Job from runAsync so the caller can cancel or join it; the request itself is
     * done by the package-level function imported under this alias.
     */
    fun updateArchive(
        archiveUUID: String,
        archiveMetadata: ArchiveMetadata,
        archiveFilePath: String,
        archiveCoverPath: String?,
        callback: TapCloudSaveRequestCallback
    ) = runAsync {
        doUpdateArchive(
            archiveFilePath,
            archiveCoverPath,
            archiveUUID,
            archiveMetadata,
            callback
        )
    }

    fun deleteArchive(
        archiveUUID: String,
        callback: TapCloudSaveRequestCallback
    ) = runAsync {
        doDeleteArchive(archiveUUID, callback)
    }

    fun getArchiveList(
        callback: TapCloudSaveRequestCallback
    ) = runAsync {
        doGetArchiveList(callback)
    }

    fun getArchiveData(
        archiveUUID: String,
        archiveFileID: String,
        callback: TapCloudSaveRequestCallback
    ) = runAsync {
        doGetArchiveData(archiveUUID, archiveFileID, callback)
    }

    fun getArchiveCover(
        archiveUUID: String,
        archiveFileID: String,
        callback: TapCloudSaveRequestCallback
    ) = runAsync {
        doGetArchiveCover(archiveUUID, archiveFileID, callback)
    }

    /**
     * A null service, account or access token, or an empty kid, counts as not logged in. As a side
     * effect, every registered listener is sent 300001 before false is returned.
     */
    internal fun checkLogin(): Boolean {
        val kid = loginService?.currentTapAccount?.accessToken?.kid
        return if (kid.isNullOrEmpty()) {
            notifyResult(300001)
            logInfo("未登录，请先登录")
            false
        } else {
            true
        }
    }
}
