package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.compliance.extensions.complianceScope
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.netApi
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

/**
 * The spending limits of the bound user: whether a payment may be made, and a payment made. Each
 * request runs off the caller's thread and answers on the main thread.
 */
internal object PaymentApi {
    fun checkPayment(amount: Int, callback: TapTapCallback<CheckPaymentResult>) {
        complianceScope.launch { CheckPaymentRequest(amount, callback).run() }
    }

    fun submitPayment(amount: Int, callback: TapTapCallback<JsonElement>) {
        complianceScope.launch {
            // The body names the user by TapComplianceInternal.userId. With no bound user, the
            // token header is sent empty rather than left out.
            netApi.postJson("/anti-addiction/v1/submit-payment")
                .addBody(JSONObject().put("amount", amount).put("user_identifier", TapComplianceInternal.userId))
                .addHeader("X-TAP-Anti-Addiction-Token", UserModel.getCurrentUser()?.accessToken ?: "")
                .toCall(SubmitPaymentParser)
                .enqueueResult()
                .onSuccess {
                    // Both outcomes are handed to the main thread, so the callback's methods run
                    // there.
                    dispatchMain(SubmitPaymentSuccessHandler(callback, it))
                }.onFailure {
                    // A failure reaches the callback only through SubmitPaymentFailureHandler,
                    // which also runs on the main thread.
                    dispatchMain(SubmitPaymentFailureHandler(it, callback))
                }
        }
    }
}
