// Stand-in for the SDK kit's leaderboard callback (com.taptap.sdk.kit.internal.callback), outside
// code this build cannot have: how the leaderboard filter tells its caller which leaderboard was
// chosen, and the player's rank on it.
package com.taptap.sdk.kit.internal.callback

interface LeaderboardCallback {
    fun onLeaderboardChange(leaderboardId: String, leaderboardName: String, rank: Long?, rankDisplay: String?)
}
