/*
 * Wraps a caller's submit-scores callback so that each result is first logged as a tracking event
 * that carries the submitted score items as JSON, and then passed on unchanged. Each handler
 * serializes the list separately and submits its event before it calls the wrapped callback.
 */
package com.taptap.sdk.leaderboard.androidx.core

import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent
import kotlinx.serialization.encodeToString

class LeaderboardDelegateSubmitScoresCallback(
    private val sessionId: String,
    private val scores:
        List<
            @JvmSuppressWildcards
            SubmitScoresRequest.ScoreItem
        >,
    private val callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>
) : TapTapLeaderboardResponseCallback<SubmitScoresResponse>() {
  override fun onSuccess(data: SubmitScoresResponse) {
    DefaultTrackEvent.Builder("success")
        .putArgs("func_name", "submitScores")
        .putArgs("session_id", sessionId)
        .putArgs(
            "scores",
            try {
              // If encoding throws, the error is logged under the "TapJson" tag and null falls
              // through to the "json convert error" text. This means the event is still sent with
              // a scores value.
              TapJson.json.encodeToString(scores)
            } catch (e: Exception) {
              TapLogger.loge("TapJson", throwable = e)
              null
            }
                ?: "json convert error")
        .build()
        .submit()
    callback.onSuccess(data)
  }

  override fun onFailure(code: Int, message: String) {
    // The error fields come before the scores here, but the same JSON-or-fallback rule applies.
    DefaultTrackEvent.Builder("fail")
        .putArgs("func_name", "submitScores")
        .putArgs("session_id", sessionId)
        .putArgs("error_code", code.toString())
        .putArgs("error_msg", message)
        .putArgs(
            "scores",
            try {
              TapJson.json.encodeToString(scores)
            } catch (e: Exception) {
              TapLogger.loge("TapJson", throwable = e)
              null
            }
                ?: "json convert error")
        .build()
        .submit()
    // The caller gets the failure only after the event is submitted.
    callback.onFailure(code, message)
  }
}
