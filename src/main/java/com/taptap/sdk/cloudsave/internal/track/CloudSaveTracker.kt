package com.taptap.sdk.cloudsave.internal.track

import com.taptap.sdk.kit.internal.logInfo

/** Records each cloud-save action's start and outcome, under its session id, in the log. */
object CloudSaveTracker {
    fun trackInit() {
        logInfo("cloudsave init")
    }

    fun trackStart(action: String, sessionId: String) {
        logInfo("cloudsave $action start: session=$sessionId")
    }

    fun trackSuccess(action: String, sessionId: String) {
        logInfo("cloudsave $action success: session=$sessionId")
    }

    /**
     * code is -1 unless the caller passes one, so a logged -1 means no code was given.
     */
    fun trackFail(action: String, sessionId: String, code: Int = -1, message: String) {
        logInfo("cloudsave $action fail: session=$sessionId, code=$code, message=$message")
    }
}
