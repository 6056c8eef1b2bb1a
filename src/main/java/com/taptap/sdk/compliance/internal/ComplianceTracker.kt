package com.taptap.sdk.compliance.internal

import com.taptap.sdk.kit.internal.logInfo

/** Records the module's events in the log. */
internal object ComplianceTracker {
    fun trackStart(key: String, sessionId: String) {
        logInfo("compliance $key start: session=$sessionId")
    }

    fun trackSuccess(key: String, sessionId: String, extra: Map<String, String>) {
        logInfo("compliance $key success: session=$sessionId, $extra")
    }

    fun trackCancel(key: String, sessionId: String, extra: Map<String, String>) {
        logInfo("compliance $key cancel: session=$sessionId, $extra")
    }

    /**
     * failCode and failMessage come after extra, so a line reads key, session, extra, then the
     * failure.
     */
    fun trackFail(key: String, sessionId: String, extra: Map<String, String>, failCode: Int, failMessage: String) {
        logInfo("compliance $key fail: session=$sessionId, $extra, code=$failCode, message=$failMessage")
    }

    /**
     * A null extra is logged as an empty map rather than as null.
     */
    fun trackCustomEvent(key: String, action: String, extra: Map<String, Any>? = null) {
        logInfo("compliance $key $action: ${extra.orEmpty()}")
    }
}
