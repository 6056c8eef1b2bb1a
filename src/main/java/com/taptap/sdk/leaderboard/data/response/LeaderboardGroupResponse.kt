package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Leaderboard
import kotlinx.serialization.Serializable

/** A user's leaderboards in their groups, each with the user's score where they have one. */
@Serializable
data class LeaderboardGroupResponse(val groups: List<Group> = emptyList()) {
    /**
     * A missing leaderboards list decodes as empty, but every group needs its name.
     */
    @Serializable
    data class Group(val name: String, val leaderboards: List<Leaderboard> = emptyList())
}
