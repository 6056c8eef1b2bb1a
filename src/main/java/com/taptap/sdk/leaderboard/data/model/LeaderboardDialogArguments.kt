package com.taptap.sdk.leaderboard.data.model

import kotlinx.serialization.Serializable

/** The leaderboard page to open: a leaderboard and the collection (LeaderboardCollection.label) shown. */
@Serializable
data class LeaderboardDialogArguments(val leaderboardId: String, val collection: String)
