package com.taptap.sdk.update.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isTapInstalled
import com.taptap.sdk.update.bean.ForceUpdateResult
import com.taptap.sdk.update.extension.runAsync
import com.taptap.sdk.update.extension.runOnMain
import com.taptap.sdk.update.internal.TapUpdateInternal

internal object TapUpdateDialogManager {
    /**
     * Takes the player to the game's update: asks for the force-update result, then opens its
     * update_uri in the platform's client app when that is installed, else its update_url.
     */
    fun startUpdateGame(activity: Activity) {
        runAsync {
            // With no repository yet, nothing happens and neither callback runs.
            TapUpdateInternal.apiRepository?.checkForceUpdate(object : TapTapCallback<ForceUpdateResult> {
                override fun onSuccess(result: ForceUpdateResult) {
                    // Whether the client app is installed is checked when the result arrives, not
                    // when the update starts.
                    val link = if (isTapInstalled()) result.updateUri else result.updateUrl
                    // The result may arrive off the main thread, so the activity is started on it.
                    runOnMain { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                }

                override fun onFail(exception: TapTapException) {
                    // A failure is only logged; the player is shown nothing.
                    TapLogger.loge("TapUpdate", "start update failed", exception)
                }
            })
        }
    }
}
