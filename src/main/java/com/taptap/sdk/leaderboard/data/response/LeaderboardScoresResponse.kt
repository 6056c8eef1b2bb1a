package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Leaderboard
import com.taptap.sdk.leaderboard.data.response.common.Score

/** A page of a leaderboard's scores, best first; an empty token means there is no next page. */
data class LeaderboardScoresResponse(
    val leaderboard: Leaderboard,
    val scores: List<Score>,
    val nextContinuationToken: String,
)
