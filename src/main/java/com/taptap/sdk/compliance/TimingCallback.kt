package com.taptap.sdk.compliance

import com.taptap.sdk.kit.internal.callback.TapTapCallback

/**
 * The steps of play timing that TimingModel runs: sync with the server, count a second down, end
 * a child's play when the time is used up, and the failure paths.
 */
interface TimingCallback {
    fun countTime(countingCallback: TapTapCallback<Boolean>? = null)

    /**
     * Returns true when counting should stop. TimingModel schedules the next second only when this
     * returns false.
     */
    fun countDown(): Boolean

    fun childTimeRunOut()

    fun unbind()

    fun syncServerError()
}
