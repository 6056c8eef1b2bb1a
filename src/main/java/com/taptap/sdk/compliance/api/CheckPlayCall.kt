/*
 * Posts the anti-addiction heartbeat for the current play session and hands the decoded result to
 * the callback. The body holds the session id and user id, the user's access token goes in a
 * header, and CheckPlayDecoder reads the reply.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.compliance.bean.request.HeartbeatRequestParams
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.netApi
import com.taptap.sdk.compliance.model.PlayLogModel
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isTokenExpired
import com.taptap.sdk.kit.internal.json.TapJson
import org.json.JSONObject

internal suspend fun checkPlayCall(callback: TapTapCallback<CheckPlayResult>) {
    // A null encoding leaves a body with only the user identifier.
    val json = TapJson.tryEncodeToString(HeartbeatRequestParams(PlayLogModel.getSessionId()))
    val request = netApi.postJson("/anti-addiction/v1/heartbeat")
    // the heartbeat body carries the user id next to the encoded params
    val postBody = if (json != null) JSONObject(json) else JSONObject()
    postBody.put("user_identifier", TapComplianceInternal.userId)
    request.addBody(postBody)
    // With no current user, the token header is sent empty.
    val call =
        request
            .addHeader(
                "X-TAP-Anti-Addiction-Token",
                UserModel.getCurrentUser()?.accessToken ?: "",
            ).toCall(CheckPlayDecoder)
    // Expired-token failures go to the compliance message channel and skip the callback; any other
    // failure reaches onFail carrying its message.
    call
        .enqueueResult()
        .onSuccess {
            callback.onSuccess(it)
        }.onFailure { failure ->
            if (failure.isTokenExpired()) {
                // 9001: the anti-addiction token is no longer valid
                TapComplianceInternal.notifyMessageInternal(9001)
            } else {
                callback.onFail(TapTapException("checkPlay failed, cause=${failure.message}"))
            }
        }
}
