/*
 * Holds whether the current user and another user follow each other, decoded from snake_case keys,
 * with defaults for any missing key.
 */
package com.taptap.sdk.profile.androidx.internal.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FriendshipResponse(
    /**
     * 当前用户是否被 otherUser 关注
     */
    @SerialName("followed_by") val followedBy: Boolean = false,

    /**
     * 当前用户是否关注了 otherUser
     */
    @SerialName("following") val following: Boolean = false,
    @SerialName("sdk_user_id") val sdkUserId: String = "",
)
