/*
 * Models a user profile response body for kotlinx.serialization, with nested data classes for the
 * achievement, friendship, leaderboard and user sections, and SerialName mapping snake_case keys
 * to Kotlin properties.
 */
package com.taptap.sdk.profile.internal.network.response

import com.taptap.sdk.common.model.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless friendship, spent_tips and user are present; a missing achievement becomes
 * zero counts with no platinum, and a missing leaderboard stays null.
 */
@Serializable
internal data class UserProfileResponse(
    val achievement: Achievement = Achievement(),
    val friendship: Friendship,
    val leaderboard: Leaderboard? = null,
    @SerialName("spent_tips")
    val spentTips: String,
    val user: User
) {
    @Serializable
    data class Achievement(
        @SerialName("achievements_total")
        val achievementsTotal: Int = 0,
        @SerialName("completed_count")
        val completedCount: Int = 0,
        @SerialName("has_platinum")
        val hasPlatinum: Boolean = false
    )

    /**
     * Both flags default to null, so an absent key stays distinct from an explicit false.
     */
    @Serializable
    data class Friendship(
        @SerialName("followed_by")
        val followedBy: Boolean? = null,
        val following: Boolean? = null
    )

    @Serializable
    data class Leaderboard(
        @SerialName("leaderboard_id")
        val leaderboardId: String = "",
        @SerialName("leaderboard_name")
        val leaderboardName: String = "",
        val score: Score = Score()
    ) {
        /**
         * A missing rank decodes to null, while rank_display falls back to an empty string.
         */
        @Serializable
        data class Score(
            val rank: Int? = null,
            @SerialName("rank_display")
            val rankDisplay: String = ""
        )
    }

    /**
     * Every field has a default, so an empty user object still decodes.
     */
    @Serializable
    data class User(
        val alias: String = "",
        val avatar: String = "",
        @SerialName("background_image")
        val backgroundImage: Image? = null,
        val badges: List<Image> = emptyList(),
        @SerialName("follow_source")
        val followSource: String = "",
        @SerialName("is_deactivated")
        val isDeactivated: Boolean = false,
        @SerialName("is_deleted")
        val isDeleted: Boolean = false,
        val name: String = "",
        @SerialName("sdk_user_id")
        val sdkUserId: String = ""
    )
}
