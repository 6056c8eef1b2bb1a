package com.taptap.sdk.update.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.kit.internal.extensions.isTapInstalled
import com.taptap.sdk.update.dialog.TapUpdateDialogManager

/**
 * Registered by updateGame while the platform's client app is missing: once a package install
 * brings the client app, the update goes on through it.
 */
internal class TapUpdatePackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast this receiver gets lands here; the update only goes on once the client
        // app is present.
        if (!isTapInstalled()) return
        // With no activity in front, the broadcast is dropped.
        TapActivityLifecycleTracker.getTopActivity()?.let { TapUpdateDialogManager.startUpdateGame(it) }
    }
}
