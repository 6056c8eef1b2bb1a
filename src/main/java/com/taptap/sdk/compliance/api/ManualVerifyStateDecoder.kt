/*
 * Decodes an optional JSON object into an IdentityVerifyState with the shared TapJson
 * configuration. A null input gives null, and a decoding exception is logged and also gives null.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

object ManualVerifyStateDecoder : Function1<JsonObject?, IdentityVerifyState?> {
    override fun invoke(it: JsonObject?): IdentityVerifyState? {
        return (try {
            it?.let { TapJson.json.decodeFromJsonElement< IdentityVerifyState?>(it) }
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        })
    }

}
