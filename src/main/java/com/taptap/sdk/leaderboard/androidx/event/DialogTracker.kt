/*
 * Reports one exposure event for a dialog, only once the dialog is both visible and its lifecycle
 * owner is resumed. Lifecycle events track the resumed state, and callers push real visibility
 * through setDialogVisible. A change from either side re-checks the condition. Page, context and
 * object type are set through chained calls on a shared event builder before the report fires.
 */
package com.taptap.sdk.leaderboard.androidx.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent

/**
 * 比较通用的事件追踪类，会传入Builder作为基础，同时提供额外参数的方法用于添加
 */
internal class DialogTracker(action: String) : LifecycleEventObserver {
    private var isResumed: Boolean = false
    /**
     * Once true, this stays set across pause and resume cycles, so no second exposure is reported
     * until reset clears it.
     */
    private var hasReported: Boolean = false
    private val trackBuilder = DefaultTrackEvent.Builder(action)
    private var isVisible: Boolean = false

    // 处理生命周期的onResume、onPause和onDestroy
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                updateVisibilityAndReport()
            }

            Lifecycle.Event.ON_PAUSE -> {
                isResumed = false
                updateVisibilityAndReport()
            }

            Lifecycle.Event.ON_DESTROY -> {
                reset()
            }

            else -> {}
        }
    }

    fun page(page: String): DialogTracker {
        trackBuilder.page(page)
        return this
    }

    fun putCtx(key: String, value: String): DialogTracker {
        trackBuilder.putCtx(key, value)
        return this
    }

    fun objectType(objectType: String): DialogTracker {
        trackBuilder.objectType(objectType)
        return this
    }

    // 用于通知真实的可见性状态
    fun setDialogVisible(visible: Boolean) {
        // Passing the current visibility again returns without re-checking.
        if (isVisible == visible) return
        isVisible = visible
        updateVisibilityAndReport()
    }

    // 同时处于resumed且可见时只上报一次曝光
    private fun updateVisibilityAndReport() {
        val shouldBeVisible = isResumed && isVisible
        // For example, ON_RESUME then setDialogVisible(true) reports on the second call. A later
        // pause and resume does not report again.
        if (shouldBeVisible && !hasReported) {
            reportDialogExposure()
            hasReported = true
        }
    }

    private fun reportDialogExposure() {
        trackBuilder.build().submit()
    }

    /**
     * Only the three flags are cleared, and trackBuilder keeps whatever page, context and object
     * type were set. After ON_DESTROY, a new resume plus visibility can report again.
     */
    fun reset() {
        isResumed = false
        hasReported = false
        isVisible = false
    }
}
