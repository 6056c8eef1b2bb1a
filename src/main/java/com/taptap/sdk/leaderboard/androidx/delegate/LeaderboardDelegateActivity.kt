/*
 * Hosts the leaderboard dialog in its own FragmentActivity. createIntent puts the dialog arguments
 * into an Intent extra as a JSON string. onCreate applies immersive window settings, decodes that
 * extra and shows the dialog fragment on this activity.
 */
package com.taptap.sdk.leaderboard.androidx.delegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.components.androidx.immersive.ImmersiveUtils
import com.taptap.sdk.leaderboard.androidx.dialog.AndroidxLeaderboardDialogFragment
import com.taptap.sdk.leaderboard.androidx.target.FragmentActivityTarget
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class LeaderboardDelegateActivity : FragmentActivity() {
    companion object {
        const val EXTRA_ARGUMENTS =
            "extra_com_taptap_sdk_leaderboard_androidx_leaderboard"

        fun createIntent(activity: Activity, arguments: LeaderboardDialogArguments): Intent {
            return Intent(activity, LeaderboardDelegateActivity::class.java).apply {
                // The key here must match the one read in onCreate, and the arguments are carried
                // as a kotlinx.serialization JSON string.
                putExtra(EXTRA_ARGUMENTS, Json.encodeToString(arguments))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveSettings(window)

        // If the extra is missing, onCreate returns early and no dialog is shown. A string that
        // does not parse makes decodeFromString throw.
        val arguments = intent.getStringExtra(EXTRA_ARGUMENTS)?.let {
            Json.decodeFromString<LeaderboardDialogArguments>(it)
        } ?: run {
            return
        }

        AndroidxLeaderboardDialogFragment.newInstance(arguments).show(FragmentActivityTarget(this))
    }
}
