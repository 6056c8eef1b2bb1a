package com.taptap.sdk.compliance.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user's anti-addiction config: the age limit of the user's age range and whether the user is
 * an adult.
 */
@Serializable
data class UserAntiConfig(
    @SerialName("age_limit") val ageLimit: Int = -1,
    @SerialName("is_adult") val isAdult: Boolean = false,
)
