package com.taptap.sdk.leaderboard.callback

/** The answer to one leaderboard call: its data, or an ErrorCode's client code and a message. */
interface ITapTapLeaderboardResponseCallback<T> {
    fun onSuccess(data: T)

    /**
     * code is an ErrorCode's clientCode, such as 1002 for a network error.
     */
    fun onFailure(code: Int, message: String)
}
