package com.taptap.sdk.leaderboard.data.model

import kotlinx.serialization.Serializable

/** The leaderboard filter of a user's leaderboards, with one leaderboard chosen first. */
@Serializable
data class LeaderboardFilterArguments(val leaderboardId: String, val sdkUserId: String)
