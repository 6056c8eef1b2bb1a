/*
 * Wraps a caller's leaderboard-scores callback so that each result is first logged as a tracking
 * event and then passed on unchanged. The constructor keeps the session, leaderboard, collection,
 * page token and period token of one request. Both handlers send their event through
 * DefaultTrackEvent before calling the wrapped callback.
 */
package com.taptap.sdk.leaderboard.androidx.core

import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent

class LeaderboardDelegateLoadLeaderboardScoresCallback(
    private val sessionId: String,
    private val leaderboardId: String,
    private val leaderboardCollection: LeaderboardCollection,
    private val nextPageToken: String,
    private val periodToken: String,
    private val callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
) : TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
  override fun onSuccess(data: LeaderboardScoresResponse) {
    // The collection is logged by its label property. The event is submitted before the data is
    // forwarded, so if building or submitting throws, the caller's onSuccess never runs.
    DefaultTrackEvent.Builder("success")
        .putArgs("func_name", "loadLeaderboardScores")
        .putArgs("session_id", sessionId)
        .putArgs("leaderboard_id", leaderboardId)
        .putArgs("leaderboard_collection", leaderboardCollection.label)
        .putArgs("next_page", nextPageToken)
        .putArgs("period_token", periodToken)
        .build()
        .submit()
    // The response object goes to the caller exactly as it arrived.
    callback.onSuccess(data)
  }

  override fun onFailure(code: Int, message: String) {
    // The fail event repeats the success fields and adds the error code as decimal text, so 404 is
    // logged as "404".
    DefaultTrackEvent.Builder("fail")
        .putArgs("func_name", "loadLeaderboardScores")
        .putArgs("session_id", sessionId)
        .putArgs("leaderboard_id", leaderboardId)
        .putArgs("leaderboard_collection", leaderboardCollection.label)
        .putArgs("next_page", nextPageToken)
        .putArgs("period_token", periodToken)
        .putArgs("error_code", code.toString())
        .putArgs("error_msg", message)
        .build()
        .submit()
    // The caller gets the same code and message that were logged.
    callback.onFailure(code, message)
  }
}
