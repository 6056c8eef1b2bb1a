/*
 * Sends a GET to the payable endpoint with the amount and the user id. The parsed result goes to a
 * success handler and any error to a failure handler, and each handler is run through
 * dispatchMain.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceApi
import com.taptap.sdk.kit.internal.callback.TapTapCallback

internal class CheckPaymentRequest(
    private val amount: Int,
    private val callback: TapTapCallback<CheckPaymentResult>
) {

    suspend fun run() {
        TapComplianceApi.get(
            "/anti-addiction/v1/payable",
            queries = mapOf("amount" to amount.toString()),
            headers = emptyMap(),
            withUserId = true,
            responseParser = CheckPaymentParser
        ).onSuccess {
            dispatchMain(CheckPaymentSuccessHandler(callback, it))
        }.onFailure {
            dispatchMain(CheckPaymentFailureHandler(it, callback))
        }
    }
}
