/*
 * Wraps LeaderboardRepository calls in coroutines on viewModelScope and reports each outcome
 * through the caller's ITapTapLeaderboardResponseCallback. Failures are turned into a client code
 * and message by BizErrorConverter. The load methods first pass their arguments through
 * buildQueryMap, which drops null or empty values. The raw score responses are then normalised so
 * that the scores and the continuation token reach the caller non-null. Separately, errors handed
 * to submit travel through a shared flow to a collector started in init, which forwards each one
 * to every callback registered with TapTapLeaderboard.
 */
package com.taptap.sdk.leaderboard.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.leaderboard.BizErrorConverter
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.RawLeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.profile.androidx.TapTapProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.HashMap

internal class LeaderApiViewModel(
    private val baseUrl: String,
    private val repository: LeaderboardRepository
) : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an error only reaches a
     * collector that is already active, and emit suspends until that collector has taken it.
     */
    private val event = MutableSharedFlow<LeaderboardError>()

    init {
        viewModelScope.launch {
            // collect never completes on its own, so this coroutine lives until viewModelScope is
            // cancelled and handles the errors one at a time, in emission order.
            event.collect { error ->
                TapTapLeaderboard.getRegisteredLeaderboardCallbacks().forEach {
                    // The registered list is fetched again for every error, so a callback
                    // registered later still receives later errors; each callback gets the same
                    // client code and message.
                    it.onLeaderboardResult(error.errorCode.clientCode, error.message)
                }
            }
        }
    }

    /**
     * Delegates straight to TapTapProfile, with no coroutine and no callback.
     */
    fun showProfile(openId: String, unionId: String) {
        TapTapProfile.showProfile(openId, unionId)
    }

    /**
     * 提交排行榜分数
     *
     * @param scores 需要提交的分数项列表
     * @param callback 提交结果回调
     */
    fun submitScores(
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>
    ) {
        viewModelScope.launch {
            // runCatching also catches an exception thrown by callback.onSuccess itself, and that
            // exception then reaches callback.onFailure as a converted error.
            runCatching {
                val response = repository.submitScores(scores)
                callback.onSuccess(response)
            }.onFailure {
                // runCatching catches CancellationException too; rethrowing it lets scope
                // cancellation stop the coroutine instead of reporting the cancellation to the
                // caller as a failure.
                if (it is CancellationException) throw it
                val error = BizErrorConverter.convert(it)
                callback.onFailure(error.errorCode.clientCode, error.message)
            }
        }
    }

    /**
     * 加载当前玩家在排行榜上的分数
     *
     * @param leaderboardId 排行榜的唯一标识符
     * @param leaderboardCollection 排行榜集合常量
     * @param periodToken 定义分数所属的周期
     * @param callback 加载结果回调
     */
    fun loadCurrentPlayerLeaderboardScore(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>
    ) {
        viewModelScope.launch {
            runCatching {
                // Example: a null periodToken gives {"leaderboard_id": id} only, so the period key
                // is left out of the request entirely.
                val queryMap = buildQueryMap(
                    "leaderboard_id" to leaderboardId,
                    "period_token" to periodToken
                )
                val response = repository.loadCurrentPlayerLeaderboardScore(leaderboardCollection, queryMap)
                callback.onSuccess(response)
            }.onFailure {
                if (it is CancellationException) throw it
                val error = BizErrorConverter.convert(it)
                callback.onFailure(error.errorCode.clientCode, error.message)
            }
        }
    }

    /**
     * 加载玩家为中心的排行榜分数
     *
     * @param leaderboardId 排行榜的唯一标识符
     * @param leaderboardCollection 排行榜集合常量
     * @param periodToken 定义分数所属的周期
     * @param maxCount 最多返回的分数数量
     * @param callback 加载结果回调
     */
    fun loadPlayerCenteredScores(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    ) {
        viewModelScope.launch {
            runCatching {
                // A maxCount of 20 becomes "20"; a null maxCount leaves max_results out of the
                // query.
                val queryMap = buildQueryMap(
                    "leaderboard_id" to leaderboardId,
                    "period_token" to periodToken,
                    "max_results" to maxCount?.toString()
                )
                val response: RawLeaderboardScoresResponse =
                    repository.loadPlayerCenteredScores(leaderboardCollection, queryMap)
                // The raw response may carry nulls: null scores become an empty list and a null
                // continuation token becomes "", so the callback always receives non-null values.
                callback.onSuccess(
                    LeaderboardScoresResponse(
                        leaderboard = response.leaderboard,
                        scores = response.scores.orEmpty(),
                        nextContinuationToken = response.nextContinuationToken.orEmpty()
                    )
                )
            }.onFailure {
                if (it is CancellationException) throw it
                val error = BizErrorConverter.convert(it)
                callback.onFailure(error.errorCode.clientCode, error.message)
            }

        }
    }

    /**
     * 加载排行榜分数
     *
     * @param leaderboardId 排行榜的唯一标识符
     * @param leaderboardCollection 排行榜集合常量
     * @param periodToken 定义分数所属的周期
     * @param nextPageToken 分页令牌
     * @param callback 加载结果回调
     */
    fun loadLeaderboardScores(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    ) {
        // Unlike the other loads, this one passes baseUrl to the repository along with the
        // collection and the query map.
        viewModelScope.launch {
            runCatching {
                // 构建请求查询参数
                val queryMap = buildQueryMap(
                    "leaderboard_id" to leaderboardId,
                    "period_token" to periodToken,
                    "continuation_token" to nextPageToken
                )
                // 调用仓库方法
                val response: RawLeaderboardScoresResponse =
                    repository.loadLeaderboardScores(baseUrl, leaderboardCollection, queryMap)
                callback.onSuccess(
                    LeaderboardScoresResponse(
                        leaderboard = response.leaderboard,
                        scores = response.scores.orEmpty(),
                        nextContinuationToken = response.nextContinuationToken.orEmpty()
                    )
                )
            }.onFailure {
                if (it is CancellationException) throw it
                val error = BizErrorConverter.convert(it)
                callback.onFailure(error.errorCode.clientCode, error.message)
            }
        }
    }

    /**
     * Emission is launched instead of done inline because emit suspends; the caller returns at
     * once, and the error is dispatched later on viewModelScope.
     */
    fun submit(leaderboardError: LeaderboardError) {
        viewModelScope.launch {
            event.emit(leaderboardError)
        }
    }

    /**
     * 构建查询参数Map，跳过空值
     */
    private fun buildQueryMap(vararg params: Pair<String, String?>): Map<String, String> {
        // Folds into a fresh HashMap, adding each pair whose value is non-null and non-empty and
        // skipping the rest; a repeated key keeps its last kept value. Example: ("a" to "1", "b"
        // to null, "c" to "") gives {"a": "1"}.
        return params.fold(HashMap<String, String>()) { acc, (key, value) ->
            if (value != null && value.isNotEmpty()) {
                acc += key to value
            }
            acc
        }
    }

}
