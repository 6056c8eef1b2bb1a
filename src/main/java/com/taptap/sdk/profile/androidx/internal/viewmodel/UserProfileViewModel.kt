/*
 * Keeps the state of a user profile card and the actions the card offers. getUserProfile loads a
 * profile through the repository, maps it into a UserProfileState and publishes it as Loading,
 * then Success or Error on a single state flow. Follow, unfollow and leaderboard changes patch
 * that same flow, but only once it holds Success. Chat, invite and the leaderboard picker are
 * passed to optional services and do nothing if a service is missing. Failures are shown as toasts
 * chosen by network state and error type.
 */
package com.taptap.sdk.profile.androidx.internal.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.kit.internal.extensions.showToast
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileState
import com.taptap.sdk.profile.internal.repo.UserProfileRepository
import com.taptap.sdk.profile.internal.track.event.DefaultTrackEvent
import com.taptap.sdk.profile.internal.ui.UiState
import com.taptap.sdk.profile.internal.utils.LoginHelper
import com.taptap.sdk.relation.api.RelationService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All state lives in the single flow below, which is written from coroutines in viewModelScope, so
 * those coroutines are cancelled when the ViewModel is cleared.
 */
internal class UserProfileViewModel(
    private val repository: UserProfileRepository
) : ViewModel() {

    /**
     * Null when no RelationService can be injected; chatFriend and inviteGame then do nothing.
     */
    private val relationService by ServiceManagerComponent.injectOrNull<RelationService>()

    /**
     * Null when no LeaderboardService can be injected; openLeaderboardFilter then does nothing.
     */
    private val leaderboardService by ServiceManagerComponent.injectOrNull<LeaderboardService>()

    /**
     * Where the card's rows send their clicks (follow button, relation row, leaderboard); the
     * screen that shows the rows sets it.
     */
    var onActionClickListener: View.OnClickListener = View.OnClickListener { }

    /**
     * The profile load currently running, kept so the next getUserProfile call can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Starts as Loading, and only getUserProfile sets Loading, Success or Error; every other
     * writer changes it only while it holds Success.
     */
    private val _userProfileState = MutableStateFlow<UiState<UserProfileState>>(UiState.Loading)
    val userProfileState = _userProfileState.asStateFlow()

    /**
     * 获取用户信息
     *
     * @param openId 用户id
     * @param unionId 用户联合id
     */
    fun getUserProfile(openId: String, unionId: String) {
        // Worked out before the coroutine starts, so the value stored in the state matches the ids
        // of this call.
        val isSelf = LoginHelper.isPlayerSelf(openId, unionId)
        _userProfileState.value = UiState.Loading
        // A newer load replaces an earlier one still running, so an older answer can't land last.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val userProfile = repository.getUserProfile(openId, unionId)
                // Missing parts are filled with defaults: no background colour gives "", no
                // leaderboard gives an empty name and id with a null rank, and a null friendship
                // flag gives false.
                val newState = UserProfileState(
                    nickname = userProfile.user.name,
                    avatarUrl = userProfile.user.avatar,
                    backgroundAveColor = userProfile.user.backgroundImage?.color ?: "",
                    backgroundUrl = userProfile.user.backgroundImage?.url,
                    gameTime = userProfile.spentTips,
                    achievementCompletedCount = userProfile.achievement.completedCount,
                    achievementTotalCount = userProfile.achievement.achievementsTotal,
                    hasPlatinum = userProfile.achievement.hasPlatinum,
                    leaderboardName = userProfile.leaderboard?.leaderboardName ?: "",
                    leaderboardId = userProfile.leaderboard?.leaderboardId ?: "",
                    rank = userProfile.leaderboard?.score?.rank,
                    rankDisplay = userProfile.leaderboard?.score?.rankDisplay,
                    isFollowing = userProfile.friendship.following ?: false,
                    followedBy = userProfile.friendship.followedBy ?: false,
                    sdkUserId = userProfile.user.sdkUserId,
                    isDeleted = userProfile.user.isDeleted,
                    isDeactivated = userProfile.user.isDeactivated,
                    isSelf = isSelf
                )
                _userProfileState.value = UiState.Success(newState)
            } catch (e: Throwable) {
                // A cancelled load, such as one replaced by a newer call, is passed on instead of
                // being shown as an Error state and a toast.
                if (e is CancellationException) throw e
                // If the exception has no message, the fixed Chinese text becomes the error
                // message.
                _userProfileState.value = UiState.Error(e.message ?: "获取用户信息失败")
                showErrorToast(e, "获取用户信息失败")
            }
        }
    }

    /**
     * 关注用户
     *
     * @param userId 用户id
     */
    fun follow(userId: String) {
        viewModelScope.launch {
            try {
                val relation = repository.follow(userId)
                // If a reload has set the state back to Loading, or the load failed, the server's
                // relation is dropped and no tracking event is sent.
                _userProfileState.update { currentState ->
                    when (currentState) {
                        is UiState.Success -> {
                            DefaultTrackEvent.Builder("follow")
                                .page("user_card")
                                .objectType("user")
                                .putExtras("follow_sdk_user_id", userId)
                                .build()
                                .submit()
                            // Both flags are taken from the server's answer instead of being
                            // toggled locally, so followedBy also refreshes.
                            currentState.copy(
                                data = currentState.data.copy(
                                    isFollowing = relation.following,
                                    followedBy = relation.followedBy
                                )
                            )
                        }

                        else -> currentState
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                showErrorToast(e, "关注失败")
            }
        }
    }

    /**
     * 取消关注用户
     *
     * @param userId 用户id
     */
    fun unfollow(userId: String) {
        viewModelScope.launch {
            try {
                val relation = repository.unfollow(userId)
                _userProfileState.update { currentState ->
                    when (currentState) {
                        is UiState.Success -> {
                            // Same flow as follow, but it records the "not_follow" event.
                            DefaultTrackEvent.Builder("not_follow")
                                .page("user_card")
                                .objectType("user")
                                .putExtras("follow_sdk_user_id", userId)
                                .build()
                                .submit()
                            currentState.copy(
                                data = currentState.data.copy(
                                    isFollowing = relation.following,
                                    followedBy = relation.followedBy
                                )
                            )
                        }

                        else -> currentState
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // As with follow, a failure leaves the state unchanged and only shows a toast.
                showErrorToast(e, "取关失败")
            }
        }
    }

    /**
     * Checks run in order: with no network the offline text wins even for a server error;
     * otherwise a TapNetworkException shows its server message; any other error shows
     * defaultToast, for example "关注失败" for a failed follow.
     */
    private fun showErrorToast(error: Throwable, defaultToast: String) {
        if (!NetworkUtil.isNetworkAvailable(context = TapTapKit.getContext())) {
            showToast("当前无网络连接")
        } else if (error is TapNetworkException) {
            showToast(error.err.msg)
        } else {
            showToast(defaultToast)
        }
    }

    /**
     * 聊天
     *
     * @param userId 用户id
     */
    fun chatFriend(userId: String) {
        // Without a relation service the call is ignored and the user gets no feedback.
        relationService?.chatFriend(userId)
    }

    /**
     * 邀请
     *
     * @param userId 用户id
     */
    fun inviteGame(userId: String) {
        relationService?.inviteGame(userId)
    }

    fun openLeaderboardFilter(
        fragment: Fragment,
        leaderboardId: String,
        sdkUserId: String,
        callback: LeaderboardCallback
    ) {
        // The service returns the user's choice through the callback; the caller is expected to
        // pass that choice on to onLeaderboardChange.
        leaderboardService?.showLeaderboard(fragment, leaderboardId, sdkUserId, callback)
    }

    /**
     * Swaps the shown leaderboard for the one the user picked, without reloading the profile.
     */
    fun onLeaderboardChange(
        selectedLeaderboardId: String,
        selectedLeaderBoardName: String,
        rank: Long?,
        rankDisplay: String?
    ) {
        // Ignored unless a profile has loaded; a pick made during Loading or Error is lost.
        _userProfileState.update { currentState ->
            when (currentState) {
                is UiState.Success -> {
                    currentState.copy(
                        data = currentState.data.copy(
                            leaderboardName = selectedLeaderBoardName,
                            leaderboardId = selectedLeaderboardId,
                            rank = rank?.toInt(),
                            rankDisplay = rankDisplay
                        )
                    )
                }

                else -> currentState
            }
        }
    }
}
