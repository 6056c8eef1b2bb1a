package com.taptap.sdk.compliance.model

import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

/**
 * The answer of a timing sync: counting goes on from the server's play time, and a failed sync
 * ends it as a server error.
 */
internal class CountTimeCallback(private val countingCallback: TapTapCallback<Boolean>?) :
    TapTapCallback<CheckPlayResult> {
    override fun onSuccess(result: CheckPlayResult?) {
        // The result's numbers are not read here. PlayLogModel has already stored the play time
        // left before this callback runs.
        TimingModel.startCounting()
        countingCallback?.onSuccess(true)
    }

    override fun onFail(exception: TapTapException) {
        TimingModel.timingCallback.syncServerError()
        countingCallback?.onFail(exception)
    }
}
