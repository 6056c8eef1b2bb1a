package com.taptap.sdk.profile.androidx

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileActivity

/**
 * The profile module's entry: the user card of another player.
 */
object TapTapProfile {

    /**
     * Opens the user card of the player with these ids (either may be empty) over the top
     * activity, or in a new task when the game shows none.
     */
    fun showProfile(openId: String, unionId: String) {
        // The top activity comes first so the card opens over the game. The app context is the
        // fallback.
        val context: Context = TapActivityLifecycleTracker.getTopActivity() ?: TapTapKit.getContext()
        val intent = UserProfileActivity.newIntent(context, openId, unionId)
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
