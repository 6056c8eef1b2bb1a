/*
 * Models the JSON body returned after score submission for decoding with kotlinx.serialization,
 * nesting per-leaderboard results and their score outcomes, with absent keys falling back to
 * defaults.
 */
package com.taptap.sdk.leaderboard.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "results" key maps to items, so a body without it decodes to an empty list.
 */
@Serializable
data class SubmitScoresResponse(
    @SerialName("results")
    val items: List<Item> = emptyList(),
) {
    /**
     * When "score_result" is absent, score stays null.
     */
    @Serializable
    data class Item(
        @SerialName("leaderboard_id")
        val leaderboardId: String = "",
        @SerialName("openid")
        val openId: String = "",
        @SerialName("period_token")
        val periodToken: String = "",
        @SerialName("score_result")
        val score: Score? = null,
        @SerialName("unionid")
        val unionId: String = "",
    ) {
        /**
         * Missing keys leave newBest false, rawScore zero and scoreDisplay empty.
         */
        @Serializable
        data class Score(
            @SerialName("new_best")
            val newBest: Boolean = false,
            @SerialName("raw_score")
            val rawScore: Long = 0,
            @SerialName("score_display")
            val scoreDisplay: String = "",
        )
    }
}
