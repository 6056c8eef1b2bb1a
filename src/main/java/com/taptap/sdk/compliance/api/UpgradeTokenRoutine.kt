/*
 * Exchanges a cached legacy anti-addiction token for the current identity verification state. It
 * posts the token to the upgrade endpoint and decodes the reply with DecodeIdentityVerifyState.
 * Success and failure are both reported through the callback on the main thread. The token comes
 * from TapComplianceSettings, the user id from TapComplianceInternal, and the header token from
 * UserModel. After a failed request, the cached legacy token for that user is cleared.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.request.UpgradeTokenRequestParams
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.TapComplianceSettings
import com.taptap.sdk.compliance.internal.netApi
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.http.call.TapHttpCall
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.encodeToString
import org.json.JSONObject

internal suspend fun upgradeTokenRoutine(callback: TapTapCallback<IdentityVerifyState>) {
    val token = TapComplianceSettings.cachedLegacyAccessToken
    // The request is sent only when the token string is non-empty and its second value is zero or
    // more. Otherwise the routine fails at once.
    if (token.first.isNotEmpty() && token.second >= 0) {
        logInfo("has cached v1 token")
        val requestBody = try {
            TapJson.json.encodeToString(UpgradeTokenRequestParams(token.first))
        } catch (ex: Exception) {
            TapLogger.loge("TapJson", throwable = ex)
            null
        }
        val request = netApi.postJson("/real-name/v1/anti-addiction-token-upgrade")
        // If encoding failed, the request is still sent, with a body that carries only
        // user_identifier.
        val postBody = if (requestBody != null) JSONObject(requestBody) else JSONObject()
        postBody.put("user_identifier", TapComplianceInternal.userId)
        request.addBody(postBody)
        val param = request.addHeader(
            "X-TAP-Anti-Addiction-Token",
            UserModel.currentUser?.accessToken ?: ""
        )
        val call = TapHttpCall(
            param,
            TapHttpParser.SdkDefaultParser<IdentityVerifyState> { DecodeIdentityVerifyState(it) },
            TapHttpRetry.SdkDefault(param.backoffHandler)
        )
        // This call suspends until the request completes. Retries follow the SdkDefault policy
        // with the request's backoff handler.
        val result = call.enqueueResult()
        result.onSuccess { state ->
            dispatchMain {
                callback.onSuccess(state)
            }
        }.onFailure { ex ->
            dispatchMain {
                callback.onFail(TapTapException("upgrade token failed, cause=${ex.message}"))
            }
            // the legacy token is dropped once the upgrade has failed
            TapComplianceSettings.clearLegacyCachedToken(TapComplianceInternal.userId)
        }
    } else {
        // This callback is not wrapped in dispatchMain, so it runs on the caller's current thread.
        callback.onFail(TapTapException("legacy token invalid"))
    }
}
