/*
 * Declares the suspend HTTP endpoints the leaderboard module calls: fetching a URL, reading a
 * player's scores, submitting scores, and loading pages of scores. Most calls take a query map, so
 * callers choose the parameters per request, and the map's type allows null values.
 * loadLeaderboardScores takes a complete URL instead of a fixed path. The two collection calls
 * share one path template, so the collection segment decides which resource is read.
 */
package com.taptap.sdk.leaderboard.service

import com.taptap.sdk.base.network.annotation.Module
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardGroupResponse
import com.taptap.sdk.leaderboard.data.response.RawLeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.repository.UrlResponse
import com.taptap.sdk.retrofit2.http.Body
import com.taptap.sdk.retrofit2.http.GET
import com.taptap.sdk.retrofit2.http.POST
import com.taptap.sdk.retrofit2.http.Path
import com.taptap.sdk.retrofit2.http.QueryMap
import com.taptap.sdk.retrofit2.http.Url

@Module(
    name = "TapLeaderboard",
    version = "4.10.0"
)
interface LeaderboardApi {
    @GET("/leaderboard/v1/get-url")
    suspend fun getLeaderboardUrl(@QueryMap queryMap: Map<String, String?>): UrlResponse

    @GET("/leaderboard/v1/user-scores")
    suspend fun getUserScores(@QueryMap queryMap: Map<String, String?>): LeaderboardGroupResponse


    @POST("/leaderboard/v1/submit-scores")
    suspend fun submitScores(@Body request: SubmitScoresRequest): SubmitScoresResponse


    /**
     * With no path in the annotation, the whole address comes from the url argument on each call.
     */
    @GET
    suspend fun loadLeaderboardScores(
        @Url url: String,
        @QueryMap queryMap: Map<String, String?>
    ): RawLeaderboardScoresResponse

    @GET("/leaderboard/v1/{collection}")
    suspend fun loadCurrentPlayerLeaderboardScore(
        @Path("collection") collection: String,
        @QueryMap queryMap: Map<String, String?>
    ): UserScoreResponse

    /**
     * Same template as loadCurrentPlayerLeaderboardScore; only the parsed response type differs,
     * so the collection passed must return data matching RawLeaderboardScoresResponse.
     */
    @GET("/leaderboard/v1/{collection}")
    suspend fun loadPlayerCenteredScores(
        @Path("collection") collection: String,
        @QueryMap queryMap: Map<String, String?>,
    ): RawLeaderboardScoresResponse


}
