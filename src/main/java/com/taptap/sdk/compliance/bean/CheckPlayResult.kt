package com.taptap.sdk.compliance.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The heartbeat's answer: the user's state (UserState), the play time left in seconds, and the
 * reminder text.
 */
@Serializable
data class CheckPlayResult(
    @SerialName("user_state") val userState: Int = -1,
    val title: String? = null,
    val description: String? = null,
    @SerialName("remain_time") val remainTime: Int = 0,
)
