/*
 * Hands a fetched user anti-addiction config unchanged to the callback's onSuccess, with no
 * caching or model update of its own.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.kit.internal.callback.TapTapCallback

internal class UserAntiSuccessTask(
    private val callback: TapTapCallback<UserAntiConfig>,
    private val config: UserAntiConfig
) {
    fun execute() {
        callback.onSuccess(config)
    }
}
