/*
 * Wraps a caller's player-centered scores callback so that each result is first logged as a
 * tracking event tagged with the request context, and then passed on unchanged. Unlike the paged
 * variant, it has no page token and logs only the session, leaderboard, collection label and
 * period token.
 */
package com.taptap.sdk.leaderboard.androidx.core

import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent

class LeaderboardDelegateLoadPlayerCenteredScoresCallback(
    private val sessionId: String,
    private val leaderboardId: String,
    private val leaderboardCollection: LeaderboardCollection,
    private val periodToken: String,
    private val callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
) : TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
  override fun onSuccess(data: LeaderboardScoresResponse) {
    // The func_name value lets these events be told apart from loadLeaderboardScores events.
    DefaultTrackEvent.Builder("success")
        .putArgs("func_name", "loadPlayerCenteredScores")
        .putArgs("session_id", sessionId)
        .putArgs("leaderboard_id", leaderboardId)
        .putArgs("leaderboard_collection", leaderboardCollection.label)
        .putArgs("period_token", periodToken)
        .build()
        .submit()
    // The caller is only reached after submit returns.
    callback.onSuccess(data)
  }

  override fun onFailure(code: Int, message: String) {
    // The error code is logged as text, so -1 becomes "-1", and the message is logged verbatim.
    DefaultTrackEvent.Builder("fail")
        .putArgs("func_name", "loadPlayerCenteredScores")
        .putArgs("session_id", sessionId)
        .putArgs("leaderboard_id", leaderboardId)
        .putArgs("leaderboard_collection", leaderboardCollection.label)
        .putArgs("period_token", periodToken)
        .putArgs("error_code", code.toString())
        .putArgs("error_msg", message)
        .build()
        .submit()
    callback.onFailure(code, message)
  }
}
