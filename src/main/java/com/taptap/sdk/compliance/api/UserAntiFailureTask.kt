/*
 * Reports a failed user anti-addiction config request through one of three exclusive branches,
 * checked in order. An expired token only raises an internal message and calls neither callback
 * method. A server or no-host error falls back to the cached config, which also updates the user
 * model. Anything else fails with the error in the message.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.TapComplianceSettings
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isNoHostError
import com.taptap.sdk.kit.internal.extensions.isServerError
import com.taptap.sdk.kit.internal.extensions.isTokenExpired

internal class UserAntiFailureTask(
    private val e: Throwable,
    private val callback: TapTapCallback<UserAntiConfig>
) {
    fun execute() {
        val cachedAntiConfig = TapComplianceSettings.getCachedUserAntiConfig()
        // This is checked first, so an expired token never uses the cache, even when one exists.
        if (e.isTokenExpired()) {
            // internal message code for an expired token
            TapComplianceInternal.notifyMessageInternal(9001)
        } else if ((e.isServerError || e.isNoHostError) && cachedAntiConfig != null) {
            UserModel.updateUserAntiConfig(cachedAntiConfig)
            callback.onSuccess(cachedAntiConfig)
        } else {
            callback.onFail(
                TapTapException(
                    "fetch user anti config error, detail=$e"
                )
            )
        }
    }
}
