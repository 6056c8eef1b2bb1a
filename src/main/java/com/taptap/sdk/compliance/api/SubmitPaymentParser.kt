/*
 * Parses the submit-payment response object as a generic JsonElement through TapJson, leaving its
 * structure to whoever receives the JsonElement callback.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal object SubmitPaymentParser : (JsonObject) -> JsonElement? {
    override fun invoke(it: JsonObject): JsonElement? {
        return try {
            TapJson.json.decodeFromJsonElement<JsonElement?>(it)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            // Any decode exception is logged under the TapJson tag and becomes null.
            null
        }
    }
}
