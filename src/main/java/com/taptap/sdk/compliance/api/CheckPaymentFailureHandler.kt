/*
 * Suspend action that reports a failed payment check, built from the request error and the
 * callback. Expired-token errors go to the compliance messages as code 9001, and any other error
 * goes to onFail.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isTokenExpired

internal class CheckPaymentFailureHandler(
    private val error: Throwable,
    private val callback: TapTapCallback<CheckPaymentResult>
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        if (error.isTokenExpired()) {
            // An expired token is reported through the compliance message flow instead of the callback
            TapComplianceInternal.notifyMessageInternal(9001)
        } else {
            // Only error.message is carried into the new exception, so a null message shows up as
            // the text null.
            callback.onFail(TapTapException("checkPayment failed, cause ${error.message}"))
        }
    }
}
