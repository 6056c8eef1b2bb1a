/*
 * Observes a lifecycle owner and reports "page_view" when the page becomes visible and "pageTime"
 * with the elapsed milliseconds when it stops being visible. The page counts as visible only while
 * the owner is resumed, the fragment flag from setFragmentVisible is true and the foreground flag
 * is true. updateTrackingState turns changes in these flags into the start or stop of one timing
 * session. Both events carry the ctx entries plus is_resume, which is "0" until the first session
 * ends and "1" after that.
 */
package com.taptap.sdk.profile.androidx.internal.track.tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.taptap.sdk.kit.internal.http.TapTime
import com.taptap.sdk.profile.internal.track.event.DefaultTrackEvent

internal class PageTracker(
    private val page: String,
    private val ctxMap: Map<String, String> = mutableMapOf()
) : LifecycleEventObserver {

    private var isResumed = false
    private var isTracking = false
    private var startTimeMillis = 0L
    /**
     * Starts true, so a resume with no setFragmentVisible call still begins tracking.
     */
    private var isFragmentVisible = true
    private var isAppInForeground = true
    private var isFirstShown: Boolean = true

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                if (isFragmentVisible) {
                    updateTrackingState()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                isResumed = false

                if (isFragmentVisible) {
                    updateTrackingState()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                if (isTracking) {
                    stopTracking()
                }
            }

            else -> {}
        }
    }

    fun setFragmentVisible(visible: Boolean) {
        if (isFragmentVisible != visible) {
            isFragmentVisible = visible
            updateTrackingState()
        }
    }

    /**
     * Acts only on transitions: resumed and visible with no session starts one and reports
     * exposure, any false flag with an open session stops it, and repeat calls in the same state
     * do nothing.
     */
    private fun updateTrackingState() {
        val shouldBeVisible = isResumed && isFragmentVisible && isAppInForeground
        if (shouldBeVisible) {
            if (!isTracking) {
                startTracking()
                reportExposure()
            }
        } else {
            if (isTracking) {
                stopTracking()
            }
        }
    }

    private fun startTracking() {
        isTracking = true
        startTimeMillis = TapTime.currentTimeInMillis
    }

    private fun stopTracking() {
        if (!isTracking) return

        isTracking = false
        val endTimeMillis = TapTime.currentTimeInMillis
        // Uses TapTime milliseconds, so a start of 10000 and an end of 12500 give 2500.
        val sessionDuration = endTimeMillis - startTimeMillis

        // Reported before isFirstShown flips, so the first session's pageTime still says is_resume
        // 0.
        reportSessionDuration(sessionDuration)
        if (isFirstShown) {
            isFirstShown = false
        }
    }

    fun reset() {
        if (isTracking) {
            stopTracking()
        }
    }

    private fun reportExposure() {
        // An empty page name suppresses the event, and the same check guards pageTime.
        if (page.isNotEmpty()) {
            DefaultTrackEvent.Builder("page_view").page(page).apply {
                this@PageTracker.ctxMap.forEach { ctx -> putCtx(ctx.key, ctx.value) }
                putCtx("is_resume", if (isFirstShown) "0" else "1")
            }.build().submit()
        }
    }

    private fun reportSessionDuration(durationMillis: Long) {
        if (page.isNotEmpty()) {
            DefaultTrackEvent.Builder("pageTime").page(page).apply {
                this@PageTracker.ctxMap.forEach { ctx -> putCtx(ctx.key, ctx.value) }
                putArgs("page_duration", durationMillis.toString())
                putCtx("is_resume", if (isFirstShown) "0" else "1")
            }.build().submit()
        }
    }
}
