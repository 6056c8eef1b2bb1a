/*
 * Decodes an identity verification response object into an IdentityVerifyState through TapJson;
 * the declared result type allows null.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject

internal val IdentityVerifyStateDecoder: (JsonObject) -> IdentityVerifyState? = { json -> TapJson.tryDecodeFromJsonElement<IdentityVerifyState?>(json) }
