package com.taptap.sdk.profile.androidx.internal.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 取消关注请求：被取关用户的 sdk user id
 */
@Serializable
internal data class UnfollowRequest(
    @SerialName("sdk_user_id") val sdkUserId: String,
)
