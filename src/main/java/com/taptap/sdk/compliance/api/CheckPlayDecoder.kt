/*
 * Maps a heartbeat response object to a CheckPlayResult through TapJson; the nullable type lets
 * decoding yield null.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject

internal val CheckPlayDecoder: (JsonObject) -> CheckPlayResult? = { json -> TapJson.tryDecodeFromJsonElement<CheckPlayResult?>(json) }
