/*
 * Builds a registry that maps the leaderboard service interface to its implementation classes, for
 * a service manager to read.
 */
package com.taptap.sdk.services

import com.taptap.sdk.leaderboard.androidx.LeaderboardServiceImpl
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.servicemanager.ServiceManager.Service

class Sdk_tap_leaderboard_androidx_ServiceFactory {
    fun provide(): Map<Class<out Service>, Set<Class<out Service>>> {
        return LinkedHashMap<Class<out Service>, Set<Class<out Service>>>().apply {
            // getOrPut starts the entry with an empty set, adds the implementation and stores the
            // key again, giving {LeaderboardService → {LeaderboardServiceImpl}}.
            getOrPut(LeaderboardService::class.java) { setOf() }.also {
                this[LeaderboardService::class.java] = it.plus(LeaderboardServiceImpl::class.java)
            }
        }
    }
}
