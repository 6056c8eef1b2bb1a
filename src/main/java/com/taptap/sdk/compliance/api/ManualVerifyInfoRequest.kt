/*
 * Sends a user's name and ID-card number in a POST body, along with the SDK user identifier, and
 * reports the decoded verify state through the callback. The current access token goes in a
 * header. The params are serialized with TapJson and then copied into a JSONObject so that
 * user_identifier can be added. The call is parsed by ManualVerifyStateDecoder and retried under
 * the SDK default policy built from the request's backoff handler. Both outcomes are posted to the
 * main thread.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.request.IdentityVerifyRequestParams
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
import kotlinx.serialization.encodeToString
import org.json.JSONObject

internal suspend fun requestIdentityVerifyInfoManually(
    name: String, idCard: String,
    callback: TapTapCallback<IdentityVerifyState>
) {
    val path = "/real-name/v1/anti-addiction-token-manual"
    val requestInfo =
        IdentityVerifyRequestParams(name, idCard)
    // A serialization error is logged and yields null, so the request still goes out with a body
    // holding only user_identifier.
    val jsonString = try {
        TapJson.json.encodeToString(requestInfo)
    } catch (e: Exception) {
        TapLogger.loge("TapJson", throwable = e)
        null
    }
    val queryMap = mutableMapOf<String, String>()

    val postRequest = netApi.postJson(path)
        .apply {
            queryMap.forEach {
                addQuery(it.key, it.value)
            }
        }
    val postBody = if (jsonString != null) JSONObject(jsonString) else JSONObject()
    postBody.put("user_identifier", TapComplianceInternal.userId)
    postRequest.addBody(postBody)
    // With no current user, the header is sent with an empty token rather than being left out.
    val request = postRequest.addHeader(
        "X-TAP-Anti-Addiction-Token",
        UserModel.currentUser?.accessToken.orEmpty()
    )

    val call = TapHttpCall(
        request,
        TapHttpParser.SdkDefaultParser(transform = ManualVerifyStateDecoder),
        TapHttpRetry.SdkDefault(request.backoffHandler)
    )
    call.enqueueResult().onSuccess {
        dispatchMain {
            callback.onSuccess(it)
        }
    }.onFailure {
        dispatchMain {
            // A failure whose message is null becomes an exception with an empty message.
            callback.onFail(TapTapException(it.message.orEmpty()))
        }
    }
}
