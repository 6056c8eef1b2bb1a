package com.taptap.sdk.compliance.model

import android.os.Handler
import android.os.Looper
import com.taptap.sdk.compliance.TimingCallback
import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.kit.internal.callback.TapTapCallback

/**
 * Play timing while the game is in front: a sync with the server at the start and every two
 * minutes, and for a minor a count down of the play time left, a second at a time, until it is
 * used up (message 3).
 */
internal object TimingModel {
    private const val COUNT_DOWN = 1
    private const val SYNC = 2
    const val TIME_RUN_OUT = 3
    private const val SYNC_INTERVAL_MILLIS = 120_000L

    val timingCallback: TimingCallback = TimingCallbackImpl()

    var isTiming = false
        private set

    var handler: Handler? = null
        private set

    fun bind() {
        isTiming = true
        // The handler uses the main looper, so every timing step runs on the main thread.
        handler = Handler(Looper.getMainLooper()) { message ->
            when (message.what) {
                // A false from countDown schedules the next second. A true ends the chain.
                COUNT_DOWN -> if (!timingCallback.countDown()) handler?.sendEmptyMessageDelayed(COUNT_DOWN, 1000)
                SYNC -> timingCallback.countTime()
                TIME_RUN_OUT -> timingCallback.childTimeRunOut()
            }
            true
        }
        timingCallback.countTime()
    }

    /** After a sync: counts on from the synced time and schedules the next sync. */
    fun startCounting() {
        val handler = handler ?: return
        // Pending counts and syncs are cleared first, so a sync does not start a second chain.
        handler.removeMessages(COUNT_DOWN)
        handler.removeMessages(SYNC)
        // Only a user known not to be an adult counts down. With no bound user, there is no
        // countdown.
        if (UserModel.currentUser?.isAdult == false) handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000)
        handler.sendEmptyMessageDelayed(SYNC, SYNC_INTERVAL_MILLIS)
    }

    fun unbind() {
        isTiming = false
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun syncTime(callback: TapTapCallback<CheckPlayResult>) = PlayLogModel.checkUserState(callback)
}
