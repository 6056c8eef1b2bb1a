/*
 * Runs play-time counting for the current user by handing work to TimingModel. countTime,
 * countDown, childTimeRunOut and syncServerError do nothing unless UserModel has a current user.
 * countDown reports whether the time is used up. When it is, countDown sends TIME_RUN_OUT to
 * TimingModel's handler. childTimeRunOut re-syncs the time, then either shows the run-out action
 * on the main thread and unbinds, or counts again. unbind and syncServerError pass notices through
 * TapComplianceInternal.
 */
package com.taptap.sdk.compliance.model

import android.text.TextUtils
import com.taptap.sdk.compliance.TimingCallback
import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.compliance.extensions.runOnMain
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.kit.internal.logError
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class TimingCallbackImpl : TimingCallback {

    override fun countTime(countingCallback: TapTapCallback<Boolean>?) {
        logInfo("execute countTime: current user=${UserModel.currentUser}")
        UserModel.currentUser?.also {
            // With no current user nothing is synced and countingCallback is never called.
            // Otherwise the sync result reaches it through CountTimeCallback.
            TimingModel.syncTime(CountTimeCallback(countingCallback))
        }
    }

    override fun countDown(): Boolean {
        UserModel.currentUser?.also {
            it.updateRemainTime(1)
            logInfo("count down, current remain time = ${it.remainTime}")
            // Returns false while time remains after the update. Otherwise the handler, if any, is
            // sent TIME_RUN_OUT and true is returned: a remainTime of 0 after the update gives
            // true.
            if (it.remainTime > 0) {
                return false
            } else {
                // remaining time used up, notify the timing handler
                TimingModel.handler?.also { h ->
                    val msg = h.obtainMessage()
                    msg.what = TimingModel.TIME_RUN_OUT
                    h.sendMessage(msg)
                }
            }
        } ?: run {
            return true
        }
        return true
    }

    override fun childTimeRunOut() {
        UserModel.currentUser?.also {
            TimingModel.syncTime(object : TapTapCallback<CheckPlayResult> {
                override fun onSuccess(result: CheckPlayResult?) {
                    (result?.remainTime ?: 0).also {
                        // A null result counts as 0 remaining time, so it also ends play.
                        if (it <= 0) {
                            runOnMain(ChildTimeRunOutAction(result))

                            TimingModel.unbind()
                        } else {
                            countTime()
                        }
                    }
                }

                override fun onFail(exception: TapTapException) {
                    logError("syncTime error: cause=${exception.message}", exception)
                }
            })
        }
    }

    override fun unbind() {
        TapComplianceInternal.notifyMessageInternal(9001)
    }

    override fun syncServerError() {
        logInfo("syncServerError")
        UserModel.currentUser?.run {
            // Only a user with a non-empty access token is unbound and told of the network error.
            if (!TextUtils.isEmpty(accessToken)) {
                TimingModel.unbind()
                TapComplianceInternal.notifyMessageInternal(
                    1200,
                    mapOf<String, Any>("description" to "网络异常，请稍后重试")
                )
            }
        }
    }
}
