// Stand-in for the SDK kit's JSON helper (com.taptap.sdk.kit.internal.json), outside code this
// build cannot have: kotlinx.serialization with one shared Json; the helpers answer null, and
// log, where a value does not encode or decode.
package com.taptap.sdk.kit.internal.json

import com.taptap.sdk.kit.internal.TapLogger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

object TapJson {
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    inline fun <reified T> encodeToString(value: T): String? = orNull { json.encodeToString(value) }

    inline fun <reified T> tryEncodeToString(value: T): String? = encodeToString(value)

    inline fun <reified T> decodeFromString(string: String): T? = orNull { json.decodeFromString<T>(string) }

    inline fun <reified T> decodeFromJsonElement(element: JsonElement?): T? =
        element?.let { orNull { json.decodeFromJsonElement<T>(it) } }

    inline fun <reified T> tryDecodeFromJsonElement(element: JsonElement?): T? = decodeFromJsonElement(element)

    inline fun <T> orNull(work: () -> T): T? = try {
        work()
    } catch (e: Exception) {
        TapLogger.loge("TapJson", throwable = e)
        null
    }
}
