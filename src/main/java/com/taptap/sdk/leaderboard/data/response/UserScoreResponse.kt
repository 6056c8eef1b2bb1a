package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Leaderboard
import com.taptap.sdk.leaderboard.data.response.common.Score
import kotlinx.serialization.Serializable

/** The current player's score on a leaderboard; null while they have none. */
@Serializable
data class UserScoreResponse(
    val leaderboard: Leaderboard,
    val score: Score? = null,
)
