/*
 * Routes the leaderboard interface to one LeaderApiViewModel held in a private ViewModelStore, and
 * keeps the registered callbacks and one share callback in memory. Each data call drops sessionId
 * and forwards the rest to the view model. The view model then reports results through the given
 * callback. openLeaderboard instead starts a delegate activity from the caller's activity with the
 * dialog arguments. The callback list is replaced on each change rather than mutated, so a list
 * returned earlier by getRegisteredLeaderboardCallbacks is not affected by later registrations.
 */
package com.taptap.sdk.leaderboard.androidx.core

import android.app.Activity
import androidx.lifecycle.ViewModelStore
import com.taptap.sdk.leaderboard.androidx.delegate.LeaderboardDelegateActivity
import com.taptap.sdk.leaderboard.androidx.utils.softReference
import com.taptap.sdk.leaderboard.androidx.utils.viewModels
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderApiViewModel
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse

internal class DefaultLeaderboardImpl : LeaderboardInterface {

    /**
     * Store backing the lazy viewModel below; the view model is created on first use and kept in
     * this store.
     */
    private val viewModelStore = ViewModelStore()

    // SoftReference：内存不足时自动回收
    private var leaderboardShareCallback: ITapTapLeaderboardShareCallback? by softReference()

    /**
     * Read-only list swapped on each register or unregister. Duplicates are kept, and minus
     * removes only the first equal entry: registering A twice gives [A, A], and one unregister
     * leaves [A].
     */
    private var leaderboardCallbacks: List<TapTapLeaderboardCallback> = emptyList()

    // 懒加载ViewModel，生命周期与viewModelStore绑定
    private val viewModel by viewModels<LeaderApiViewModel> { viewModelStore }


    // 显示TapTap用户资料
    override fun showTapUserProfile(
        sessionId: String,
        activity: Activity,
        arguments: UserProfileDialogArguments,
    ) {
        // Only openId and unionId are passed on; sessionId and activity are not used.
        viewModel.showProfile(arguments.openId, arguments.unionId)
    }

    // 打开排行榜
    override fun openLeaderboard(
        sessionId: String,
        activity: Activity,
        arguments: LeaderboardDialogArguments,
    ) {
        // The caller's activity serves as the Context for building the intent and for starting it.
        val intent = LeaderboardDelegateActivity.createIntent(activity, arguments)
        activity.startActivity(intent)
    }

    // 各种排行榜分数加载方法
    override fun loadLeaderboardScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        viewModel.loadLeaderboardScores(
            leaderboardId,
            leaderboardCollection,
            periodToken,
            nextPageToken,
            callback
        )
    }

    /**
     * sessionId is dropped here as well; maxCount may be null and is passed through unchanged.
     */
    override fun loadPlayerCenteredScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        viewModel.loadPlayerCenteredScores(
            leaderboardId,
            leaderboardCollection,
            periodToken,
            maxCount,
            callback
        )
    }

    override fun loadCurrentPlayerLeaderboardScore(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>,
    ) {
        viewModel.loadCurrentPlayerLeaderboardScore(
            leaderboardId,
            leaderboardCollection,
            periodToken,
            callback
        )
    }

    // 提交分数
    override fun submitScores(
        sessionId: String,
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>,
    ) {
        // Scores go to the view model as given, with no checks here for an empty list.
        viewModel.submitScores(scores, callback)
    }

    // 注册/取消注册回调
    override fun registerLeaderboardCallback(
        sessionId: String,
        callback: TapTapLeaderboardCallback?,
    ) {
        // A null callback is ignored rather than added.
        callback ?: return
        leaderboardCallbacks = leaderboardCallbacks + callback
    }

    override fun unregisterLeaderboardCallback(
        sessionId: String,
        callback: TapTapLeaderboardCallback?,
    ) {
        callback ?: return
        // Removing a callback that was never registered leaves the list unchanged.
        leaderboardCallbacks = leaderboardCallbacks - callback
    }

    override fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback> =
        leaderboardCallbacks

    // 设置/获取分享回调
    override fun setShareCallback(sessionId: String, callback: ITapTapLeaderboardShareCallback?) {
        // A null argument clears the share callback.
        leaderboardShareCallback = callback
    }

    override fun getShareCallback(): ITapTapLeaderboardShareCallback? = leaderboardShareCallback

    // 提交错误信息
    override fun submit(leaderboardError: LeaderboardError) {
        // Errors go through the same view model as the data calls.
        viewModel.submit(leaderboardError)
    }
}
