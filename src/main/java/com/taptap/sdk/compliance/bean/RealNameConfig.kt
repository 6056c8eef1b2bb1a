package com.taptap.sdk.compliance.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The game's global real-name config: whether players may verify their real name by hand.
 */
@Serializable
data class RealNameConfig(
    @SerialName("manual_auth_enable") val manualAuthEnable: Boolean = false,
)
