package com.taptap.sdk.profile.androidx.internal.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 关注请求：被关注用户的 sdk user id
 */
@Serializable
internal data class FollowRequest(
    @SerialName("sdk_user_id") val sdkUserId: String,
)
