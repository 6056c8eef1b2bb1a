/*
 * Fetches the stored verify state for the current SDK user and hands the result to the callback on
 * the main thread. It sends a GET with user_identifier as a query parameter and the access token
 * as a header. The response body is decoded inline into a nullable IdentityVerifyState. Retries
 * follow the SDK default policy built from the request's backoff handler.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.netApi
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.http.call.TapHttpCall
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.decodeFromJsonElement

internal suspend fun requestIdentityVerifyInfoRemotely(callback: TapTapCallback<IdentityVerifyState>) {
    val request = netApi.get("/real-name/v1/anti-addiction-token")
        .addQuery("user_identifier", TapComplianceInternal.userId)
        .addHeader(
            "X-TAP-Anti-Addiction-Token",
            UserModel.currentUser?.accessToken.orEmpty()
        )
    val call = TapHttpCall(
        request,
        TapHttpParser.SdkDefaultParser { rawData ->
            try {
                // A missing body or a decoding error yields null rather than throwing, and a
                // decoding error is logged first.
                if (rawData != null) {
                    TapJson.json.decodeFromJsonElement<IdentityVerifyState?>(rawData)
                } else {
                    null
                }
            } catch (e: Exception) {
                TapLogger.loge("TapJson", throwable = e)
                null
            }
        },
        TapHttpRetry.SdkDefault(request.backoffHandler)
    )
    call.enqueueResult()
        .onSuccess {
            dispatchMain {
                callback.onSuccess(it)
            }
        }.onFailure {
            dispatchMain {
                // The failure text embeds the cause message, which prints as "null" when absent.
                callback.onFail(TapTapException("verify remotely failed, cause=${it.message}"))
            }
        }
}
