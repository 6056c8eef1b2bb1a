package com.taptap.sdk.compliance.api

import android.app.Activity
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.extensions.complianceScope
import com.taptap.sdk.compliance.model.TapLoginModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapLoginOption
import com.taptap.sdk.login.TapTapOauthScope
import com.taptap.sdk.login.internal.TapLoginInternal
import kotlinx.coroutines.launch

/**
 * The user's real-name state and anti-addiction token: by the platform sign-in's token, from the
 * server, or by a manual verification. Each request runs off the caller's thread.
 */
internal object IdentityVerifyApi {
    /**
     * Retries left after an invalid_time answer. requestTokenWithTapToken spends one per retry and
     * resets it to 1 on any final result.
     */
    var tapAuthRequestRetryCount = 1

    /** Without a token, the signed-in account's token is exchanged. */
    fun getTokenWithTapToken(accessToken: AccessToken?, callback: TapTapCallback<IdentityVerifyState>) {
        // A null token falls back to the signed-in account's token when the coroutine runs, not
        // when this is called.
        complianceScope.launch { requestTokenWithTapToken(accessToken ?: TapLoginModel.currentAccessToken, callback) }
    }

    /**
     * Exchanges the signed-in account's token; with forceLogin, or with no account, the player
     * signs in first.
     */
    fun getTokenWithOAuth(activity: Activity, forceLogin: Boolean, callback: TapTapCallback<IdentityVerifyState>) {
        // A locally usable token skips the login dialog unless forceLogin is set.
        if (!forceLogin && TapLoginModel.checkAccessTokenLocally(null)) {
            getTokenWithTapToken(null, callback)
            return
        }
        TapLoginInternal.login(activity, TapTapLoginOption(TapTapOauthScope.USER_PROFILE), object : TapTapCallback<TapTapAccount> {
            override fun onSuccess(result: TapTapAccount?) {
                // A successful login with no account passes null, which falls back to the current
                // account's token.
                getTokenWithTapToken(result?.accessToken, callback)
            }

            override fun onFail(exception: TapTapException) {
                callback.onFail(exception)
            }
        })
    }

    fun requestIdentityVerifyInfoRemotely(callback: TapTapCallback<IdentityVerifyState>) {
        complianceScope.launch { com.taptap.sdk.compliance.api.requestIdentityVerifyInfoRemotely(callback) }
    }

    fun requestIdentityVerifyInfoManually(name: String, idCard: String, callback: TapTapCallback<IdentityVerifyState>) {
        complianceScope.launch { com.taptap.sdk.compliance.api.requestIdentityVerifyInfoManually(name, idCard, callback) }
    }
}
