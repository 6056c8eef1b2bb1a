package com.taptap.sdk.leaderboard.core

import android.app.Activity
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse

/** The leaderboard module's calls; each takes the session id of the public call that made it. */
interface LeaderboardInterface {
    /**
     * TapTapLeaderboard makes a new sessionId for each public call and passes it into every method
     * that takes one.
     */
    fun showTapUserProfile(sessionId: String, activity: Activity, arguments: UserProfileDialogArguments)

    fun openLeaderboard(sessionId: String, activity: Activity, arguments: LeaderboardDialogArguments)

    fun loadLeaderboardScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    )

    fun loadPlayerCenteredScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    )

    fun loadCurrentPlayerLeaderboardScore(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>,
    )

    /**
     * All the scores go to the server in one request.
     */
    fun submitScores(
        sessionId: String,
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>,
    )

    fun registerLeaderboardCallback(sessionId: String, callback: TapTapLeaderboardCallback?)

    fun unregisterLeaderboardCallback(sessionId: String, callback: TapTapLeaderboardCallback?)

    /**
     * Takes no session id, being a read.
     */
    fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback>

    fun setShareCallback(sessionId: String, callback: ITapTapLeaderboardShareCallback?)

    fun getShareCallback(): ITapTapLeaderboardShareCallback?

    /** Tells the registered leaderboard callbacks an error. */
    fun submit(leaderboardError: LeaderboardError)
}
