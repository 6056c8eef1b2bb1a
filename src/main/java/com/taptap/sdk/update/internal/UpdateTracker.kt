package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.logInfo

/** Records the update module's events, under the current check's session id, in the log. */
internal object UpdateTracker {
    /**
     * Every track call logs this id, so the events of one check share a session.
     */
    var sessionId: String = generateSessionId()
        /**
         * Only updateSessionId replaces it.
         */
        private set

    fun updateSessionId() {
        sessionId = generateSessionId()
    }

    fun trackInitialize() {
        logInfo("update init")
    }

    fun trackStart(action: String) {
        logInfo("update $action start: session=$sessionId")
    }

    fun trackFail(action: String, code: Int, message: String) {
        logInfo("update $action fail: session=$sessionId, code=$code, message=$message")
    }

    fun trackView(page: String) {
        logInfo("update view $page: session=$sessionId")
    }

    fun trackClick(page: String, element: String) {
        logInfo("update click $page/$element: session=$sessionId")
    }
}
