package com.taptap.sdk.compliance

/**
 * The game's channel for compliance results: the code, the extra data as a JSON object string,
 * and the message. Called on the main thread.
 */
interface TapTapComplianceCallback {
    /**
     * message is typed Any, so receivers must not assume it is a String.
     */
    fun onCallback(code: Int, extra: String, message: Any)
}
