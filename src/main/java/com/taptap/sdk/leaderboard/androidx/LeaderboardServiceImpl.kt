/*
 * Implements LeaderboardService for androidx hosts. showLeaderboard wraps the leaderboard and user
 * ids in filter arguments, builds the filter dialog fragment with the caller's callback, and shows
 * it on the fragment's host activity.
 */
package com.taptap.sdk.leaderboard.androidx

import androidx.fragment.app.Fragment
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.leaderboard.androidx.dialog.AndroidxLeaderboardFilterDialogFragment
import com.taptap.sdk.leaderboard.androidx.target.FragmentActivityTarget
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.leaderboard.data.model.LeaderboardFilterArguments

class LeaderboardServiceImpl : LeaderboardService {
    override fun showLeaderboard(
        fragment: Fragment,
        leaderboardId: String,
        sdkUserId: String,
        callback: LeaderboardCallback,
    ) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while it is.
        AndroidxLeaderboardFilterDialogFragment.newInstance(
            LeaderboardFilterArguments(
                leaderboardId,
                sdkUserId,
            ),
            callback,
        ).show(
            FragmentActivityTarget(fragment.requireActivity()),
        )
    }
}
