package com.taptap.sdk.leaderboard.api

import androidx.fragment.app.Fragment
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.servicemanager.ServiceManager

/** The leaderboard module's service for other modules: the leaderboard filter over a fragment. */
interface LeaderboardService : ServiceManager.Service {
    /**
     * leaderboardId is the one chosen first; the callback hears the leaderboard the user then
     * picks.
     */
    fun showLeaderboard(fragment: Fragment, leaderboardId: String, sdkUserId: String, callback: LeaderboardCallback)
}
