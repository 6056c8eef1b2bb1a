/*
 * Suspend action that reports a failed payment submission, built from the request error and a
 * JsonElement callback. Expired-token errors go to the compliance messages as code 9001, and any
 * other error goes to onFail.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isTokenExpired
import kotlinx.serialization.json.JsonElement

internal class SubmitPaymentFailureHandler(
    private val error: Throwable,
    private val callback: TapTapCallback<JsonElement>,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        if (error.isTokenExpired()) {
            // An expired token is reported through the compliance message flow instead of the callback
            TapComplianceInternal.notifyMessageInternal(9001)
        } else {
            // Only error.message is carried into the new exception, so a null message shows up as
            // the text null.
            callback.onFail(TapTapException("submitPayment failed, cause ${error.message}"))
        }
    }
}
