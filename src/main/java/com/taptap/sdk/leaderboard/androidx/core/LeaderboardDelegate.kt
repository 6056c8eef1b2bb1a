/*
 * Wraps another leaderboard implementation and adds analytics tracking and login gating around
 * each call. A public call first checks that the SDK is initialized and returns silently if not.
 * It then records "start", "success" and "fail" events, each tagged with func_name and session_id.
 * Calls that need a signed-in user stop before reaching the wrapped implementation when no one is
 * logged in, and report a NOT_LOGIN error through sdk.submit. Asynchronous results are routed
 * through an inner callback that records the outcome before passing it unchanged to the caller's
 * callback.
 */
package com.taptap.sdk.leaderboard.androidx.core

import android.app.Activity
import com.taptap.sdk.initializer.api.check.TapSdkChecker
import com.taptap.sdk.kit.internal.json.toJson
import com.taptap.sdk.leaderboard.androidx.utils.LoginUtils
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent

/**
 * Decorator over a LeaderboardInterface: it implements the same interface and forwards every
 * operation to sdk, adding checks and tracking on the way. The getters and submit are plain
 * pass-throughs with no initialization check and no events.
 */
class LeaderboardDelegate(
    val sdk: LeaderboardInterface,
) : LeaderboardInterface {

    /**
     * Records a start event before the login check, so a not-logged-in call yields both a start
     * and a fail event. The fail event carries error_code as the decimal string of
     * NOT_LOGIN.clientCode. The success event is submitted as soon as sdk.showTapUserProfile
     * returns, so it marks that the call went through, not any later result from the profile view.
     */
    override fun showTapUserProfile(
        sessionId: String,
        activity: Activity,
        arguments: UserProfileDialogArguments,
    ) {
        // When initialization has not happened, nothing is tracked and no error is submitted; the
        // call simply does nothing.
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "openUserProfile")
            .putArgs("session_id", sessionId)
            .putArgs("open_id", arguments.openId)
            .putArgs("union_id", arguments.unionId)
            .build()
            .submit()
        if (!LoginUtils.isLogin()) {
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "openUserProfile")
                .putArgs("session_id", sessionId)
                .putArgs("open_id", arguments.openId)
                .putArgs("union_id", arguments.unionId)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            // The NOT_LOGIN error goes to the wrapped implementation's submit rather than to a
            // per-call callback, because this method has none.
            sdk.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "用户未登录"))
            return
        }
        sdk.showTapUserProfile(sessionId, activity, arguments)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "openUserProfile")
            .putArgs("session_id", sessionId)
            .putArgs("open_id", arguments.openId)
            .putArgs("union_id", arguments.unionId)
            .build()
            .submit()
    }

    /**
     * The login check runs before the start event here. A not-logged-in call therefore records
     * only a fail event, with no start event before it and no error_code field. Only error_msg is
     * set on that event.
     */
    override fun openLeaderboard(
        sessionId: String,
        activity: Activity,
        arguments: LeaderboardDialogArguments,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        if (!LoginUtils.isLogin()) {
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "openLeaderboard")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", arguments.leaderboardId)
                .putArgs("leaderboard_collection", arguments.collection)
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            // Same NOT_LOGIN reporting path as the other gated methods; the wrapped
            // openLeaderboard is never reached.
            sdk.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "用户未登录"))
            return
        }
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "openLeaderboard")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", arguments.leaderboardId)
            .putArgs("leaderboard_collection", arguments.collection)
            .build()
            .submit()
        // Success is recorded right after this call returns, regardless of what the opened
        // leaderboard view does afterwards.
        sdk.openLeaderboard(sessionId, activity, arguments)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "openLeaderboard")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", arguments.leaderboardId)
            .putArgs("leaderboard_collection", arguments.collection)
            .build()
            .submit()
    }

    /**
     * Paged score load. The period and next-page tokens may be null and are handed to the event
     * builder and to the wrapped call as they are. Each tracked event records
     * leaderboardCollection.label rather than the collection object itself.
     */
    override fun loadLeaderboardScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "loadLeaderboardScores")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", leaderboardId)
            .putArgs("leaderboard_collection", leaderboardCollection.label)
            .putArgs("next_page", nextPageToken)
            .putArgs("period_token", periodToken)
            .build()
            .submit()
        // With no user logged in, the caller's callback is never invoked. The error reaches the
        // app only through sdk.submit, after a fail event that repeats all the start arguments
        // plus error_code and error_msg.
        if (!LoginUtils.isLogin()) {
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "loadLeaderboardScores")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", leaderboardId)
                .putArgs("leaderboard_collection", leaderboardCollection.label)
                .putArgs("next_page", nextPageToken)
                .putArgs("period_token", periodToken)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            sdk.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "用户未登录"))
            return
        }
        // The anonymous callback wraps the caller's callback so that every result passes through
        // tracking first. The code and message are forwarded unchanged.
        sdk.loadLeaderboardScores(
            sessionId,
            leaderboardId,
            leaderboardCollection,
            periodToken,
            nextPageToken,
            object : TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
                // The event is submitted before the caller sees the data, so anything the caller
                // does in onSuccess runs after tracking has been done.
                override fun onSuccess(data: LeaderboardScoresResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "loadLeaderboardScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("next_page", nextPageToken)
                        .putArgs("period_token", periodToken)
                        .build()
                        .submit()
                    callback.onSuccess(data)
                }

                // The server or client failure code is recorded as a string, for example code 401
                // becomes "401", and then passed on as the original Int.
                override fun onFailure(code: Int, message: String) {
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
                    callback.onFailure(code, message)
                }
            },
        )
    }

    /**
     * Follows the same gate-then-wrap sequence as loadLeaderboardScores. maxCount, which may be
     * null, is forwarded to the wrapped call but appears in none of the tracked events, and there
     * is no next_page field.
     */
    override fun loadPlayerCenteredScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "loadPlayerCenteredScores")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", leaderboardId)
            .putArgs("leaderboard_collection", leaderboardCollection.label)
            .putArgs("period_token", periodToken)
            .build()
            .submit()
        // Not logged in: a start event, then a fail event carrying the NOT_LOGIN code, then
        // sdk.submit, then return. The caller's callback stays untouched.
        if (!LoginUtils.isLogin()) {
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "loadPlayerCenteredScores")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", leaderboardId)
                .putArgs("leaderboard_collection", leaderboardCollection.label)
                .putArgs("period_token", periodToken)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            sdk.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "用户未登录"))
            return
        }
        sdk.loadPlayerCenteredScores(
            sessionId,
            leaderboardId,
            leaderboardCollection,
            periodToken,
            maxCount,
            object : TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
                // Only the arguments captured from the outer call are recorded; nothing from the
                // returned data is logged.
                override fun onSuccess(data: LeaderboardScoresResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "loadPlayerCenteredScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("period_token", periodToken)
                        .build()
                        .submit()
                    callback.onSuccess(data)
                }

                // Records the failure with the same identifying fields as the start event, so the
                // start and fail events can be matched by session_id and leaderboard_id.
                override fun onFailure(code: Int, message: String) {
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
            },
        )
    }

    /**
     * Loads the signed-in player's own score. It uses the same start, login-gate and
     * tracked-callback sequence as the other loaders, with UserScoreResponse as the result type.
     */
    override fun loadCurrentPlayerLeaderboardScore(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
            .putArgs("session_id", sessionId)
            .putArgs("leaderboard_id", leaderboardId)
            .putArgs("leaderboard_collection", leaderboardCollection.label)
            .putArgs("period_token", periodToken)
            .build()
            .submit()
        // The player's own score cannot be fetched without a login, so the call ends here after
        // reporting NOT_LOGIN.
        if (!LoginUtils.isLogin()) {
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
                .putArgs("session_id", sessionId)
                .putArgs("leaderboard_id", leaderboardId)
                .putArgs("leaderboard_collection", leaderboardCollection.label)
                .putArgs("period_token", periodToken)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .build()
                .submit()
            sdk.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "用户未登录"))
            return
        }
        sdk.loadCurrentPlayerLeaderboardScore(
            sessionId,
            leaderboardId,
            leaderboardCollection,
            periodToken,
            object : TapTapLeaderboardResponseCallback<UserScoreResponse>() {
                // Tracking happens first; then the UserScoreResponse is handed to the caller as
                // received.
                override fun onSuccess(data: UserScoreResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
                        .putArgs("session_id", sessionId)
                        .putArgs("leaderboard_id", leaderboardId)
                        .putArgs("leaderboard_collection", leaderboardCollection.label)
                        .putArgs("period_token", periodToken)
                        .build()
                        .submit()
                    callback.onSuccess(data)
                }

                // Failure details are logged alongside the period token so that period-specific
                // failures can be told apart.
                override fun onFailure(code: Int, message: String) {
                    DefaultTrackEvent.Builder("fail")
                        .putArgs("func_name", "loadCurrentPlayerLeaderboardScore")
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
            },
        )
    }

    /**
     * Each scores event serializes the whole score list with toJson. Whenever serialization yields
     * null, the fixed placeholder "json convert error" is stored instead, so the field is never
     * left empty. An empty list is still serialized and submitted to the wrapped implementation.
     */
    override fun submitScores(
        sessionId: String,
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "submitScores")
            .putArgs("session_id", sessionId)
            .putArgs("scores", scores.toJson() ?: "json convert error")
            .build()
            .submit()
        // The fail event logs the scores that could not be sent, alongside the NOT_LOGIN code.
        if (!LoginUtils.isLogin()) {
            DefaultTrackEvent.Builder("fail")
                .putArgs("func_name", "submitScores")
                .putArgs("session_id", sessionId)
                .putArgs("error_code", ErrorCode.NOT_LOGIN.clientCode.toString())
                .putArgs("error_msg", "用户未登录")
                .putArgs("scores", scores.toJson() ?: "json convert error")
                .build()
                .submit()
            sdk.submit(LeaderboardError(ErrorCode.NOT_LOGIN, "用户未登录"))
            return
        }
        // The same scores list is captured by the inner callback, so a later failure can log it
        // again without the caller having to resend it.
        sdk.submitScores(
            sessionId,
            scores,
            object : TapTapLeaderboardResponseCallback<SubmitScoresResponse>() {
                // On success the event records the serialized response instead of the submitted
                // scores, again falling back to the placeholder when toJson returns null.
                override fun onSuccess(data: SubmitScoresResponse) {
                    DefaultTrackEvent.Builder("success")
                        .putArgs("func_name", "submitScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("response", data.toJson() ?: "json convert error")
                        .build()
                        .submit()
                    callback.onSuccess(data)
                }

                // A failed submission logs error_code, error_msg and the scores that were sent,
                // then forwards the failure unchanged.
                override fun onFailure(code: Int, message: String) {
                    DefaultTrackEvent.Builder("fail")
                        .putArgs("func_name", "submitScores")
                        .putArgs("session_id", sessionId)
                        .putArgs("error_code", code.toString())
                        .putArgs("error_msg", message)
                        .putArgs("scores", scores.toJson() ?: "json convert error")
                        .build()
                        .submit()
                    callback.onFailure(code, message)
                }
            },
        )
    }

    /**
     * Needs no login: a null callback is forwarded as is, and both events are still recorded. The
     * success event only means the wrapped call returned.
     */
    override fun setShareCallback(sessionId: String, callback: ITapTapLeaderboardShareCallback?) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "setShareCallback")
            .putArgs("session_id", sessionId)
            .build()
            .submit()
        sdk.setShareCallback(sessionId, callback)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "setShareCallback")
            .putArgs("session_id", sessionId)
            .build()
            .submit()
    }

    /**
     * Registration is not gated on login. It records start and success around the forwarded call,
     * with only func_name and session_id as fields.
     */
    override fun registerLeaderboardCallback(
        sessionId: String,
        callback: TapTapLeaderboardCallback?,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "registerLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build()
            .submit()
        sdk.registerLeaderboardCallback(sessionId, callback)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "registerLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build()
            .submit()
    }

    /**
     * Mirrors registerLeaderboardCallback. What happens when the callback is null or was never
     * registered is left to the wrapped implementation.
     */
    override fun unregisterLeaderboardCallback(
        sessionId: String,
        callback: TapTapLeaderboardCallback?,
    ) {
        if (!TapSdkChecker.checkInitialize()) return
        DefaultTrackEvent.Builder("start")
            .putArgs("func_name", "unregisterLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build()
            .submit()
        sdk.unregisterLeaderboardCallback(sessionId, callback)
        DefaultTrackEvent.Builder("success")
            .putArgs("func_name", "unregisterLeaderboardCallback")
            .putArgs("session_id", sessionId)
            .build()
            .submit()
    }

    /**
     * Returns the wrapped implementation's list directly, with no initialization check and no
     * event.
     */
    override fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback> =
        sdk.getRegisteredLeaderboardCallbacks()

    /**
     * Pass-through with no tracking; it may return null when the wrapped implementation holds no
     * share callback.
     */
    override fun getShareCallback(): ITapTapLeaderboardShareCallback? = sdk.getShareCallback()

    /**
     * The gated methods above report NOT_LOGIN by calling sdk.submit directly, so they bypass this
     * method. This override serves callers outside the delegate and forwards their errors
     * unchanged.
     */
    override fun submit(leaderboardError: LeaderboardError) {
        sdk.submit(leaderboardError)
    }
}
