package com.taptap.sdk.compliance.bean.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Heartbeat request fields. sessionId is serialized under the key session_id.
 */
@Serializable
data class HeartbeatRequestParams(@SerialName("session_id") val sessionId: String)
