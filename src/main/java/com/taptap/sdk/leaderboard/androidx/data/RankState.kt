/*
 * Holds the leaderboard screen's selection as immutable state, a group list plus a selected group
 * index and leaderboard id, and derives copies with isSelected flags set from them on each call.
 */
package com.taptap.sdk.leaderboard.androidx.data

import com.taptap.sdk.components.androidx.adapter.core.SameModel

data class RankState(
    val groups: List<Group> = listOf(),
    val selectedGroupIndex: Int = -1,
    val selectedLeaderboardId: String? = null,
){
    data class Group(
        val leaderboards: List<Leaderboard>,
        val name: String,
        val isSelected: Boolean = false
    ) : SameModel {
        override var uniqueId: String = name

        data class Leaderboard(
            val id: String,
            val name: String,
            val rank: Long?,
            val rankDisplay: String?,
            val isSelected: Boolean = false
        ) : SameModel {
            override var uniqueId: String = id
        }
    }

    fun getCurSelectedGroup(): Group? {
        // An out-of-range index, including the default -1, gives null instead of throwing.
        return groups.getOrNull(selectedGroupIndex)
    }

    fun getCurSelectedLeaderboard(): Group.Leaderboard? {
       // Only the selected group is searched, so an id from another group gives null.
       return getCurSelectedGroup()?.leaderboards?.firstOrNull { it.id == selectedLeaderboardId }
    }

    fun getComputedGroups(): List<Group> {
        // With three groups and index 1 the flags become false, true, false, whatever isSelected
        // was stored.
        return groups.mapIndexed { index, group ->
            group.copy(isSelected = index == selectedGroupIndex)
        }
    }

    fun getComputedLeaderboards(): List<Group.Leaderboard> {
        return getCurSelectedGroup()?.leaderboards?.map {
           it.copy(isSelected = it.id == selectedLeaderboardId)
        } ?: emptyList()
    }
}
