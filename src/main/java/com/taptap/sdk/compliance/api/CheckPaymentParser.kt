/*
 * Decodes the payment-check response object into a CheckPaymentResult using the shared TapJson
 * settings. CheckPaymentRequest passes it in as its response parser.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal object CheckPaymentParser : (JsonObject) -> CheckPaymentResult? {
    override fun invoke(it: JsonObject): CheckPaymentResult? {
        return try {
            TapJson.json.decodeFromJsonElement<CheckPaymentResult?>(it)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            // A decode failure is logged and returns null instead of throwing to the caller.
            null
        }
    }
}
