/*
 * Declares the suspend HTTP endpoints for reading an account profile and for creating or deleting
 * a friendship. A Retrofit-style client builds each call from the annotations, and the callers
 * supply the parameters.
 */
package com.taptap.sdk.profile.internal.network.api

import com.taptap.sdk.base.network.annotation.Module
import com.taptap.sdk.profile.androidx.internal.network.request.FollowRequest
import com.taptap.sdk.profile.androidx.internal.network.request.UnfollowRequest
import com.taptap.sdk.profile.androidx.internal.network.response.FriendshipResponse
import com.taptap.sdk.profile.internal.network.response.UserProfileResponse
import com.taptap.sdk.retrofit2.http.Body
import com.taptap.sdk.retrofit2.http.GET
import com.taptap.sdk.retrofit2.http.POST
import com.taptap.sdk.retrofit2.http.QueryMap

@Module(name = "TapProfile", version = "4.10.0")
internal interface UserProfileApi {
    /**
     * Only the entries present in the map are sent as query parameters, so a key the caller leaves
     * out is not sent at all.
     */
    @GET("/account/v1/profile")
    suspend fun getUserProfile(
        @QueryMap queryMap: Map<String, String>
    ): UserProfileResponse

    /**
     * Follow and unfollow each post their own request body but share one response type.
     */
    @POST("/friendship/v1/create")
    suspend fun follow(@Body request: FollowRequest): FriendshipResponse

    @POST("/friendship/v1/delete")
    suspend fun unfollow(@Body request: UnfollowRequest): FriendshipResponse

}
