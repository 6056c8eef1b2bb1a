/*
 * Models one leaderboard score entry that kotlinx.serialization decodes, with the player's details
 * nested in User.
 */
package com.taptap.sdk.leaderboard.data.response.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks a key still decodes, and snake_case keys map to
 * these fields through SerialName.
 */
@Serializable
data class Score(
    val rank: Long? = null,
    @SerialName("rank_display")
    val rankDisplay: String? = null,
    val score: Long? = null,
    @SerialName("score_display")
    val scoreDisplay: String? = null,
    @SerialName("score_submitted_time")
    val scoreSubmittedTime: Long? = null,
    val user: User? = null
) {
    /**
     * Holds the identity of the player attached to a score, and any of these fields may be absent.
     */
    @Serializable
    data class User(
        val avatar: Image? = null,
        val name: String? = null,
        val openid: String? = null,
        val unionid: String? = null
    )
}
