/*
 * Wraps UserProfileApi. It turns plain id strings into the query map or request bodies the
 * endpoints expect and returns the server's responses unchanged.
 */
package com.taptap.sdk.profile.internal.repo

import com.taptap.sdk.profile.androidx.internal.network.request.FollowRequest
import com.taptap.sdk.profile.androidx.internal.network.request.UnfollowRequest
import com.taptap.sdk.profile.androidx.internal.network.response.FriendshipResponse
import com.taptap.sdk.profile.internal.network.api.UserProfileApi
import com.taptap.sdk.profile.internal.network.response.UserProfileResponse

internal class UserProfileRepository(private val apiService: UserProfileApi) {

    suspend fun getUserProfile(openId: String, unionId: String): UserProfileResponse {
        val map = HashMap<String, String>()
        // Empty ids are left out instead of being sent blank. For example, openId "a" and unionId
        // "" give {open_id=a}. If both are empty, the request goes out with no query parameters.
        if (openId.isNotEmpty()) {
            map["open_id"] = openId
        }
        if (unionId.isNotEmpty()) {
            map["union_id"] = unionId
        }
        return apiService.getUserProfile(map)
    }

    /**
     * The id is wrapped in a FollowRequest, or in an UnfollowRequest below, before the call.
     */
    suspend fun follow(sdkUserId: String): FriendshipResponse {
        return apiService.follow(FollowRequest(sdkUserId = sdkUserId))
    }

    suspend fun unfollow(sdkUserId: String): FriendshipResponse {
        return apiService.unfollow(UnfollowRequest(sdkUserId = sdkUserId))
    }
}
