package com.taptap.sdk.leaderboard.ui

import com.taptap.sdk.leaderboard.core.LeaderboardInterface

/** Makes the module's implementation for the UI library that the app has. */
internal interface ILeaderboardFactory {
    /**
     * TapTapLeaderboard calls this once, on first use.
     */
    fun create(): LeaderboardInterface
}
