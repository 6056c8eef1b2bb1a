/*
 * Hands a fetched real-name config unchanged to the callback's onSuccess; caching is done by the
 * caller.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.kit.internal.callback.TapTapCallback

internal class RealNameSuccessTask(
    private val callback: TapTapCallback<RealNameConfig>,
    private val config: RealNameConfig
) {
    fun execute() {
        callback.onSuccess(config)
    }
}
