package com.taptap.sdk.compliance.model

import com.taptap.sdk.compliance.api.checkPlayCall
import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.compliance.extensions.complianceScope
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The play session that the heartbeats report, and the heartbeat itself: it answers on the main
 * thread and keeps the user's play time left as the server counts it.
 */
internal object PlayLogModel {
    var sessionId = ""

    @JvmName("sessionIdOrNew")
    fun getSessionId(): String = sessionId.ifEmpty { generateSessionId().also { sessionId = it } }

    fun checkUserState(callback: TapTapCallback<CheckPlayResult>) {
        complianceScope.launch(Dispatchers.Main) {
            checkPlayCall(object : TapTapCallback<CheckPlayResult> {
                override fun onSuccess(result: CheckPlayResult?) {
                    // The server gives seconds and ComplianceUser keeps milliseconds: remain_time
                    // 3600 becomes 3600000.
                    result?.let { UserModel.currentUser?.remainTime = it.remainTime * 1000 }
                    callback.onSuccess(result)
                }

                override fun onFail(exception: TapTapException) {
                    callback.onFail(exception)
                }
            })
        }
    }
}
