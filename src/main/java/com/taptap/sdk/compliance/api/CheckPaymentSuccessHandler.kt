/*
 * Suspend action that hands a successful payment-check result unchanged to the callback's
 * onSuccess when CheckPaymentRequest dispatches it.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.kit.internal.callback.TapTapCallback

internal class CheckPaymentSuccessHandler(
    private val callback: TapTapCallback<CheckPaymentResult>,
    private val result: CheckPaymentResult
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        callback.onSuccess(result)
    }
}
