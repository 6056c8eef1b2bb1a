/*
 * Suspend action that passes the submit-payment response element unchanged to the callback's
 * onSuccess when it is invoked.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.kit.internal.callback.TapTapCallback
import kotlinx.serialization.json.JsonElement

internal class SubmitPaymentSuccessHandler(
    private val callback: TapTapCallback<JsonElement>,
    private val element: JsonElement
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        callback.onSuccess(element)
    }
}
