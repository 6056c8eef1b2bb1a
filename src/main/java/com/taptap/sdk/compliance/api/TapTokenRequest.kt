/*
 * Requests an anti-addiction identity state with a TapTap access token. The token is checked
 * locally, a signed Authorization header is built over the request URI, and the GET result reaches
 * the callback on the main thread. A counter shared on IdentityVerifyApi lets an invalid_time
 * server error be retried through IdentityVerifyApi.getTokenWithTapToken, and every final outcome
 * resets that counter to one.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceApi
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.getAuthorization
import com.taptap.sdk.compliance.internal.host
import com.taptap.sdk.compliance.model.TapLoginModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.http.TapHttpException
import com.taptap.sdk.login.AccessToken

internal suspend fun requestTokenWithTapToken(accessToken: AccessToken?, callback: TapTapCallback<IdentityVerifyState>) {
    // A token that fails the local check ends the call here, before any header is built or request
    // is sent.
    if (!TapLoginModel.checkAccessTokenLocally(accessToken)) {
        callback.onFail(TapTapException("no valid access token found"))
        return
    }
    val header = accessToken?.let { token ->
        val uri  = android.net.Uri.Builder()
            .scheme("https")
            .authority(host)
            .path("/real-name/v1/anti-addiction-token-taptap")
            .apply {
                if (TapComplianceInternal.userId.isNotEmpty()) {
                    appendQueryParameter("user_identifier", TapComplianceInternal.userId)
                }
                appendQueryParameter("client_id", TapComplianceInternal.clientId)
            }
            .build()
        // The MAC signature is computed over the full URI string, query included, with the GET
        // method and the token's kid and macKey. A null signature, like a null token, falls
        // through to an empty header map.
        val authorization = getAuthorization(uri.toString(), "GET", token.kid, token.macKey)
        if (authorization == null) null else mutableMapOf(Pair("Authorization", authorization))
    } ?: mutableMapOf()
    TapComplianceApi.get<IdentityVerifyState>("/real-name/v1/anti-addiction-token-taptap", mutableMapOf(), header)
        .onSuccess {
            IdentityVerifyApi.tapAuthRequestRetryCount = 1
            dispatchMain { notifySuccess(callback, it) }
        }
        .onFailure {
            // A rejected request time is retried while retries are left
            if (it is TapHttpException.ServerError
                && it.error.error == "invalid_time"
                && IdentityVerifyApi.tapAuthRequestRetryCount > 0
            ) {
                // With the counter at 1, a first invalid_time failure drops it to 0 and retries. A
                // second one finds 0, resets the counter to 1 and reports the failure.
                IdentityVerifyApi.tapAuthRequestRetryCount--
                IdentityVerifyApi.getTokenWithTapToken(accessToken, callback)
                return
            }
            // Any final result resets the retry budget to one for the next call.
            IdentityVerifyApi.tapAuthRequestRetryCount = 1
            dispatchMain { notifyFailure(callback, it) }
        }
}

private fun notifySuccess(
    callback: TapTapCallback<IdentityVerifyState>?,
    success: IdentityVerifyState?
) {
    callback?.onSuccess(success)

}

private fun notifyFailure(callback: TapTapCallback<IdentityVerifyState>?, error: Throwable) {
    return (error as? TapTapException)?.let { e ->
        callback?.onFail(e)
    } ?: Unit
}
