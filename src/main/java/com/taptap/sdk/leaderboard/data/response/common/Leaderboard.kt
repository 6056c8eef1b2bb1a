package com.taptap.sdk.leaderboard.data.response.common

import kotlinx.serialization.Serializable

/** A leaderboard; score is a user's score on it where the answer gives one. */
@Serializable
data class Leaderboard(
    val id: String = "",
    val name: String = "",
    val score: Score? = null,
)
