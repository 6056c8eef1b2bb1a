/*
 * Sends one "view" track event, carrying page, object type, ctx and extra entries, the first time
 * a View is found visible. Callers poll checkVisibilityAndReport, and after the event is sent
 * every poll returns false until reset clears both flags.
 */
package com.taptap.sdk.profile.androidx.internal.track.tracker

import android.graphics.Rect
import android.view.View
import com.taptap.sdk.profile.internal.track.event.DefaultTrackEvent

internal class ElementTracker(
    private val element: View,
    private val page: String,
    private val objType: String = "",
    private val ctxMap: Map<String, String> = mutableMapOf(),
    private val extraMap: Map<String, String> = mutableMapOf()
) {
    private var hasReportedExposure = false
    private var isViewVisible = false

    /**
     * Returns true only on the poll that submits the event.
     */
    fun checkVisibilityAndReport(): Boolean {
        if (hasReportedExposure) {
            return false
        }

        val isVisible = isElementVisible()
        if (isVisible && !isViewVisible) {
            isViewVisible = true
            reportElementExposure()
            return true
        } else if (!isVisible && isViewVisible) {
            isViewVisible = false
        }

        return false
    }

    /**
     * Visible means attached, shown through its ancestors, partly on screen per
     * getGlobalVisibleRect, and non-zero in size, so a 0×100 view fails the area check.
     */
    private fun isElementVisible(): Boolean {
        if (!element.isAttachedToWindow || !element.isShown) {
            return false
        }

        val rect = Rect()
        val isVisible = element.getGlobalVisibleRect(rect)
        if (!isVisible) {
            return false
        }

        val totalArea = element.width * element.height
        return totalArea > 0
    }

    private fun reportElementExposure() {
        // Set before submitting, so a later poll cannot send a second event.
        hasReportedExposure = true

        DefaultTrackEvent.Builder("view").page(page).objectType(objType).apply {
            this@ElementTracker.ctxMap.forEach { ctx -> putCtx(ctx.key, ctx.value) }
            this@ElementTracker.extraMap.forEach { extra ->
                putExtras(
                    extra.key,
                    extra.value
                )
            }
        }.build().submit()
    }

    /**
     * Lets the next visible poll submit another event.
     */
    fun reset() {
        hasReportedExposure = false
        isViewVisible = false
    }
}
