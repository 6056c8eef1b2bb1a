package com.taptap.sdk.leaderboard.androidx

import com.taptap.sdk.leaderboard.androidx.core.DefaultLeaderboardImpl
import com.taptap.sdk.leaderboard.androidx.core.LeaderboardDelegate
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.ui.ILeaderboardFactory

/** The AndroidX implementation, which LeaderboardFactoryProvider loads by its name. */
internal class AndroidXLeaderboardFactory : ILeaderboardFactory {
    /**
     * Makes a new DefaultLeaderboardImpl wrapped in LeaderboardDelegate on every call;
     * TapTapLeaderboard calls it once.
     */
    override fun create(): LeaderboardInterface = LeaderboardDelegate(DefaultLeaderboardImpl())
}
