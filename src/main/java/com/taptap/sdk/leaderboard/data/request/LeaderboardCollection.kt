package com.taptap.sdk.leaderboard.data.request

/** Whose scores a leaderboard call reads; the label names them to the server. */
enum class LeaderboardCollection(val label: String) {
    /**
     * The label builds endpoint names, such as public-scores and public-user-score.
     */
    PUBLIC("public"),
}
