package com.taptap.sdk.leaderboard.androidx

import android.app.Activity
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.ui.LeaderboardFactoryProvider

/**
 * The leaderboard module's public calls. Each goes on to the implementation that
 * LeaderboardFactoryProvider finds, with a new session id.
 */
object TapTapLeaderboard {
    /**
     * Made once, on first use, so the factory lookup waits for the first call. Every later call,
     * and every registered callback, shares this one instance.
     */
    private val leaderboard: LeaderboardInterface by lazy { LeaderboardFactoryProvider.getInstance().factory.create() }

    /**
     * Read through the implementation on each access, so it follows the latest setShareCallback.
     */
    val shareCallback: ITapTapLeaderboardShareCallback? get() = leaderboard.getShareCallback()

    fun openLeaderboard(activity: Activity, arguments: LeaderboardDialogArguments) =
        leaderboard.openLeaderboard(generateSessionId(), activity, arguments)

    /**
     * unionId defaults to empty, so a card can be asked for by openId alone.
     */
    fun showTapUserProfile(activity: Activity, openId: String, unionId: String = "") =
        leaderboard.showTapUserProfile(generateSessionId(), activity, UserProfileDialogArguments(openId, unionId))

    /**
     * periodToken and nextPageToken pass on as given, null included.
     */
    fun loadLeaderboardScores(
        leaderboardId: String,
        collection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) = leaderboard.loadLeaderboardScores(generateSessionId(), leaderboardId, collection, periodToken, nextPageToken, callback)

    fun loadPlayerCenteredScores(
        leaderboardId: String,
        collection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) = leaderboard.loadPlayerCenteredScores(generateSessionId(), leaderboardId, collection, periodToken, maxCount, callback)

    fun loadCurrentPlayerLeaderboardScore(
        leaderboardId: String,
        collection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>,
    ) = leaderboard.loadCurrentPlayerLeaderboardScore(generateSessionId(), leaderboardId, collection, periodToken, callback)

    fun submitScores(
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>,
    ) = leaderboard.submitScores(generateSessionId(), scores, callback)

    /**
     * Register and unregister each take a new session id. The reads,
     * getRegisteredLeaderboardCallbacks and shareCallback, take none.
     */
    fun registerLeaderboardCallback(callback: TapTapLeaderboardCallback?) =
        leaderboard.registerLeaderboardCallback(generateSessionId(), callback)

    fun unregisterLeaderboardCallback(callback: TapTapLeaderboardCallback?) =
        leaderboard.unregisterLeaderboardCallback(generateSessionId(), callback)

    fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback> =
        leaderboard.getRegisteredLeaderboardCallbacks()

    fun setShareCallback(callback: ITapTapLeaderboardShareCallback?) =
        leaderboard.setShareCallback(generateSessionId(), callback)
}
