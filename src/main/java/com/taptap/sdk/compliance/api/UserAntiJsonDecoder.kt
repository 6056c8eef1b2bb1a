/*
 * Turns a JSON object into a UserAntiConfig for the HTTP parser. A null object yields null without
 * decoding. Any decoding exception is logged under the tag TapJson and also yields null instead of
 * being thrown.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal object UserAntiJsonDecoder : ((JsonObject?) -> UserAntiConfig?) {
    override fun invoke(jsonObject: JsonObject?): UserAntiConfig? {
        return try {
            jsonObject?.let { TapJson.json.decodeFromJsonElement<UserAntiConfig?>(it) }
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
    }
}
