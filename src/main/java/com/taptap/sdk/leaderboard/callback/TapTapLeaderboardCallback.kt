package com.taptap.sdk.leaderboard.callback

/** Hears the errors of calls that take no callback of their own, such as a call while signed out. */
interface TapTapLeaderboardCallback {
    /**
     * code is an ErrorCode's clientCode, such as 1001 for a call while signed out.
     */
    fun onLeaderboardResult(code: Int, message: String)
}
