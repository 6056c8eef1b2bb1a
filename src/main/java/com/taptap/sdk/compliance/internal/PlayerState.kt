package com.taptap.sdk.compliance.internal

/** The verifyState of a real-name result. */
internal enum class PlayerState(val value: String) {
    Unauthentic("unauthentic"),
    Failed("fail"),
    Success("pass");

    companion object {
        /**
         * Returns null for a value no entry carries, such as waiting.
         */
        fun formString(value: String): PlayerState? = entries.firstOrNull { it.value == value }
    }
}
