package com.taptap.sdk.leaderboard.callback

/** Hears the image that the leaderboard page shares: the path of its saved file, or the failure. */
interface ITapTapLeaderboardShareCallback {
    fun onShareResult(path: String)

    /**
     * Called instead of onShareResult when no image path can be given.
     */
    fun onShareFailed(t: Throwable)
}
