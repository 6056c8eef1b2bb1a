package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceApi
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.TapComplianceSettings
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.http.toCall
import com.taptap.sdk.kit.internal.logInfo

internal object ConfigApi {

    suspend fun fetchUserAntiConfig(callback: TapTapCallback<UserAntiConfig>) {
        // The token itself is never written to the log, only whether one is present
        logInfo("fetchUserAntiConfig: token=${UserModel.currentUser?.accessToken?.let { "***" }}")
        // The platform query is fixed to android.
        val result = TapComplianceApi.get(
            "/anti-addiction/v1/get-config-by-token",
            queryMap = mutableMapOf("platform" to "android")
        )
            .addQuery("user_identifier", TapComplianceInternal.getUserId())
            .addHeader("X-TAP-Anti-Addiction-Token", UserModel.currentUser?.accessToken ?: "")
            .toCall<UserAntiConfig>()
            .enqueueResult()
        // On success the config is cached before the in-memory user is updated, and the caller is
        // notified last, so a callback that reads either source sees the new config.
        result.onSuccess {
            TapComplianceSettings.cacheUserAntiConfig(it)
            UserModel.updateUserAntiConfig(it)
            dispatchMain { successCallback(callback, it) }
        }.onFailure {
            // Failures never touch the cache or the user, so the previously stored config stays in
            // effect.
            dispatchMain { failureCallback(it, callback) }
        }

    }
}
