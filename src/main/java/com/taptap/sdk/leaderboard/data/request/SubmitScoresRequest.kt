package com.taptap.sdk.leaderboard.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as {"scores": [{"leaderboard_id": ..., "score": ...}]}.
 */
@Serializable
data class SubmitScoresRequest(val scores: List<ScoreItem>) {
    /** One score of the current player on a leaderboard. */
    @Serializable
    data class ScoreItem(
        @SerialName("leaderboard_id")
        val leaderboardId: String,
        val score: Long,
    )
}
