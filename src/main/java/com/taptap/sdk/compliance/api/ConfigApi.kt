/*
 * Fetches compliance settings from the server inside complianceScope coroutines and hands the
 * results to callbacks. The anti-addiction config request carries the platform, the user
 * identifier and the current user's access token. A successful result is cached in
 * TapComplianceSettings and applied to UserModel before its callback runs on the main thread.
 * Real-name config fetching is handed to RealNameConfigFetcher. The verify-freeze-state request
 * parses its response with IdentityVerifyStateDecoder and reports both outcomes through
 * dispatchMain.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.extensions.complianceScope
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceApi
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.TapComplianceSettings
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.http.toCall
import com.taptap.sdk.kit.internal.logInfo
import kotlinx.coroutines.launch

internal object ConfigApi {

    /**
     * As an expression body, this returns the launched Job, so a caller can cancel or join the
     * request.
     */
    fun fetchUserAntiConfig(callback: TapTapCallback<UserAntiConfig>) = complianceScope.launch {
        // The token itself is never written to the log, only whether one is present
        logInfo("fetchUserAntiConfig: token=${UserModel.currentUser?.accessToken?.let { "***" }}")
        val result = TapComplianceApi.get(
            "/anti-addiction/v1/get-config-by-token",
            queryMap = mutableMapOf("platform" to "android")
        )
            .addQuery("user_identifier", TapComplianceInternal.userId)
            .addHeader("X-TAP-Anti-Addiction-Token", UserModel.currentUser?.accessToken ?: "")
            .toCall<UserAntiConfig>()
            .enqueueResult()
        // Caching and the UserModel update run before the callback is dispatched, so code in the
        // success callback already sees the new config.
        result.onSuccess {
            TapComplianceSettings.cacheUserAntiConfig(it)
            UserModel.updateUserAntiConfig(it)
            dispatchMain { successCallback(callback, it) }
        }.onFailure {
            dispatchMain { failureCallback(it, callback) }
        }

    }

    private fun successCallback(callback: TapTapCallback<UserAntiConfig>, config: UserAntiConfig) =
        UserAntiSuccessTask(callback, config).execute()

    private fun failureCallback(e: Throwable, callback: TapTapCallback<UserAntiConfig>) =
        UserAntiFailureTask(e, callback).execute()

    /**
     * Unlike fetchUserAntiConfig, this returns Unit, so callers get no handle on the coroutine.
     */
    fun fetchRealNameConfig(callback: TapTapCallback<RealNameConfig>) {
        complianceScope.launch { RealNameConfigFetcher(callback).execute() }
    }

    /** The user's real-name state again, after the player asked to verify once more. */
    fun fetchVerifyFreezeState(callback: TapTapCallback<IdentityVerifyState>) {
        complianceScope.launch {
            TapComplianceApi.get(
                "/real-name/v1/verify-freeze-state",
                withUserId = true,
                responseParser = IdentityVerifyStateDecoder
            ).onSuccess {
                dispatchMain { deliverIdentityVerifySuccess(callback, it) }
            }.onFailure {
                dispatchMain { deliverIdentityVerifyFailure(callback, it) }
            }
        }
    }
}
