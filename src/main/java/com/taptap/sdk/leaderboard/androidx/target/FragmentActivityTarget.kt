package com.taptap.sdk.leaderboard.androidx.target

import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.leaderboard.ui.Target

internal class FragmentActivityTarget(private val activity: FragmentActivity) : Target {
    /**
     * Read on each access, so it gives the activity's current fragment manager.
     */
    override val manager get() = activity.supportFragmentManager
}
