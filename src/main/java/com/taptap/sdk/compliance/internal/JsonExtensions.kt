package com.taptap.sdk.compliance.internal

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The map as a JSON object; numbers and booleans stay as they are, other values become text. */
internal fun Map<String, Any?>.asJsonElement(): JsonElement = JsonObject(mapValues { (_, value) ->
    when (value) {
        // Null stays JSON null. Any other value that is not a number or boolean is stored as its
        // toString text, so a List becomes a string.
        null -> JsonNull
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
})
