package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Leaderboard
import com.taptap.sdk.leaderboard.data.response.common.Score
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's page of scores, which LeaderboardScoresResponse gives on. */
@Serializable
data class RawLeaderboardScoresResponse(
    val leaderboard: Leaderboard,
    val scores: List<Score>? = null,
    @SerialName("next_continuation_token")
    val nextContinuationToken: String? = null,
)
