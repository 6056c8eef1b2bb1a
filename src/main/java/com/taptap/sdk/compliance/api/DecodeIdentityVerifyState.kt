/*
 * Decodes a JSON object into an IdentityVerifyState using TapJson, and returns null rather than
 * throwing when decoding fails.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject

internal object DecodeIdentityVerifyState : (JsonObject) -> IdentityVerifyState? {
    override fun invoke(element: JsonObject): IdentityVerifyState? {
        return try {
            TapJson.fromJson<IdentityVerifyState>(element)
        } catch (ex: Exception) {
            // Any Exception is caught here and logged, so callers only ever see null.
            TapLogger.loge("TapJson", throwable = ex)
            null
        }
    }
}
