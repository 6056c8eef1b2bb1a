package com.taptap.sdk.leaderboard.repository

import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardGroupResponse
import com.taptap.sdk.leaderboard.data.response.RawLeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.service.LeaderboardApi
import com.taptap.sdk.retrofit2.HttpException

/**
 * The leaderboard server's calls. A call the server refuses, answering {"success": false, "data":
 * {"code", "msg"}}, raises TapNetworkException with that error.
 */
class LeaderboardRepository(private val api: LeaderboardApi) {

    suspend fun getLeaderboardUrl(leaderboardId: String, collection: String): String =
        call { api.getLeaderboardUrl(mapOf("leaderboard_id" to leaderboardId, "collection" to collection)) }.url

    suspend fun getUserScores(sdkUserId: String): LeaderboardGroupResponse =
        call { api.getUserScores(mapOf("sdk_user_id" to sdkUserId)) }

    suspend fun submitScores(scores: List<SubmitScoresRequest.ScoreItem>): SubmitScoresResponse =
        call { api.submitScores(SubmitScoresRequest(scores)) }

    suspend fun loadCurrentPlayerLeaderboardScore(
        collection: LeaderboardCollection,
        queryMap: Map<String, String>,
    ): UserScoreResponse = call { api.loadCurrentPlayerLeaderboardScore("${collection.label}-user-score", queryMap) }

    suspend fun loadPlayerCenteredScores(
        collection: LeaderboardCollection,
        queryMap: Map<String, String>,
    ): RawLeaderboardScoresResponse = call { api.loadPlayerCenteredScores("${collection.label}-centered-scores", queryMap) }

    suspend fun loadLeaderboardScores(
        baseUrl: String,
        collection: LeaderboardCollection,
        queryMap: Map<String, String>,
    ): RawLeaderboardScoresResponse =
        call { api.loadLeaderboardScores("$baseUrl/leaderboard/v1/${collection.label}-scores", queryMap) }

    /**
     * Only HttpException is translated; every other failure passes through unchanged.
     */
    private suspend fun <T> call(request: suspend () -> T): T = try {
        request()
    } catch (e: HttpException) {
        // If the error body is absent, or reports success, the original HttpException is rethrown
        // as it is.
        val body = e.response()?.errorBody()?.string()?.let { TapJson.decodeFromString<BaseResponse>(it) }
        val error = body?.takeIf { !it.success }?.let { TapJson.decodeFromJsonElement<TapNetworkException.Error>(it.data) }
        throw error?.let(::TapNetworkException) ?: e
    }
}
