/*
 * Holds the state for a leaderboard screen in two StateFlows: webViewState for the leaderboard
 * page URL, which starts as Loading and becomes Success or Error, and rankState for the user's
 * score groups and the current selection. Both fetch methods call the repository inside
 * viewModelScope and show a toast on failure. The selection callbacks only change rankState and do
 * no loading.
 */
package com.taptap.sdk.leaderboard.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.showToast
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.leaderboard.androidx.data.RankState
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.leaderboard.ui.UiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeaderboardViewModel(private val repository: LeaderboardRepository) : ViewModel() {

    private val _rankState = MutableStateFlow(RankState())
    val rankState: StateFlow<RankState> = _rankState.asStateFlow()

    private val _webViewState =
        MutableStateFlow<UiState<String>>(UiState.Loading)
    val webViewState: StateFlow<UiState<String>> = _webViewState.asStateFlow()

    fun getLeaderboardUrl(leaderBoardID: String, collection: String) {
        viewModelScope.launch {
            try {
                val leaderboardUrl = repository.getLeaderboardUrl(leaderBoardID, collection)
                _webViewState.value = UiState.Success(leaderboardUrl)
            } catch (e: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // quietly, without an Error state or a toast.
                if (e is CancellationException) throw e
                // A null exception message becomes an empty string, so Error always carries a
                // non-null text.
                _webViewState.value = UiState.Error(e.message.orEmpty())
                showErrorToast(e, "获取排行榜失败")
            }
        }
    }

    fun getUserScores(sdkUserId: String, leaderboardId: String) {
        viewModelScope.launch {
            try {
                val response = repository.getUserScores(sdkUserId)
                // A leaderboard with no score entry maps to null rank and rankDisplay rather than
                // being dropped.
                val groups = response.groups.map { group ->
                    RankState.Group(
                        leaderboards = group.leaderboards.map { leaderboard ->
                            RankState.Group.Leaderboard(
                                id = leaderboard.id,
                                name = leaderboard.name,
                                rank = leaderboard.score?.rank,
                                rankDisplay = leaderboard.score?.rankDisplay
                            )
                        },
                        name = group.name
                    )
                }
                // update reads and replaces the state in one atomic step, so the
                // selectedGroupIndex passed to calculateGroupIndex comes from the same state that
                // gets replaced.
                _rankState.update { currentState ->
                    currentState.copy(
                        groups = groups,
                        selectedGroupIndex = calculateGroupIndex(
                            groups,
                            leaderboardId,
                            currentState.selectedGroupIndex
                        ),
                        selectedLeaderboardId = leaderboardId
                    )
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // On failure rankState is left unchanged, so groups loaded earlier stay on screen.
                showErrorToast(e, "获取排行榜数据失败")
            }
        }
    }

    /**
     * 更新选中的组索引
     */
    fun onGroupSelected(index: Int) {
        // The index is stored without a range check, so readers of selectedGroupIndex must check
        // it against groups.
        _rankState.update { currentState ->
            currentState.copy(selectedGroupIndex = index)
        }
    }

    /**
     * 更新选中的排行榜ID
     */
    fun onLeaderboardSelected(selectedLeaderboardId: String) {
        _rankState.update { currentState ->
            currentState.copy(selectedLeaderboardId = selectedLeaderboardId)
        }
    }

    /**
     * 根据排行榜ID计算正确的组索引
     * @param groups 组列表
     * @param leaderboardId 要查找的排行榜ID
     * @param currentSelectedIndex 当前选中的组索引
     * @return 计算出的正确组索引
     */
    private fun calculateGroupIndex(
        groups: List<RankState.Group>,
        leaderboardId: String,
        currentSelectedIndex: Int = -1
    ): Int {
        // 1. 如果当前有选中的索引，先检查它对应的组是否包含指定的 leaderboardId
        if (currentSelectedIndex >= 0 && currentSelectedIndex < groups.size) {
            // Example: groups A=[x] and B=[y,z], leaderboardId z and current index 0. A lacks z,
            // so the scan below returns 1. If no group has the ID, the result is 0 even when
            // groups is empty.
            val currentGroup = groups[currentSelectedIndex]
            if (currentGroup.leaderboards.any { it.id == leaderboardId }) {
                return currentSelectedIndex
            }
        }

        // 2. 如果当前索引不合适，遍历所有组查找包含 leaderboardId 的第一个组
        val targetIndex = groups.indexOfFirst { group ->
            group.leaderboards.any { it.id == leaderboardId }
        }
        // 3. 如果找到匹配的组，返回其索引；否则返回 0 作为默认值
        return if (targetIndex >= 0) targetIndex else 0
    }

    /**
     * 显示错误提示
     */
    private fun showErrorToast(error: Throwable, fallbackMessage: String) {
        // Connectivity is checked first, so while offline the no-network message replaces both the
        // server message and the fallback.
        if (!NetworkUtil.isNetworkAvailable(TapTapKit.context)) {
            showToast("当前无网络连接")
        } else {
            when (error) {
                is TapNetworkException -> {
                    // A TapNetworkException shows the message carried in its err field instead of
                    // the fallback text.
                    showToast(error.err.msg)
                }

                else -> {
                    showToast(fallbackMessage)
                }
            }
        }
    }
}
