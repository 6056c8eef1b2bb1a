package com.taptap.sdk.compliance.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user's real-name state ("pass", "waiting" or a failure) with the anti-addiction token that a
 * passed user gets.
 */
@Serializable
data class IdentityVerifyState(
    @SerialName("verify_state") val verifyState: String,
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("age_limit") val ageLimit: Int = -1,
)
