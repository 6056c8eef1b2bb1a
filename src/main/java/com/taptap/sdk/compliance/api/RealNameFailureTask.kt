/*
 * Decides how a failed real-name config request is reported. A cached config stands in only when
 * one exists and the error is a server or no-host error, and it then also becomes the current
 * setting. Otherwise the callback fails.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.internal.TapComplianceSettings
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isNoHostError
import com.taptap.sdk.kit.internal.extensions.isServerError

internal class RealNameFailureTask(
    private val cachedConfig: RealNameConfig?,
    private val e: Throwable,
    private val callback: TapTapCallback<RealNameConfig>
) {
    fun execute() {
        if (cachedConfig != null &&
            (e.isServerError || e.isNoHostError)
        ) {
            // 请求结果不理想，用缓存替代（必须要有缓存）
            TapComplianceSettings.setRealNameConfig(cachedConfig)
            callback.onSuccess(cachedConfig)
        } else {
            // A null message becomes the text "null" here.
            callback.onFail(
                TapTapException(
                    e.message.toString()
                )
            )
        }
    }
}
