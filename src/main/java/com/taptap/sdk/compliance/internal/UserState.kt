package com.taptap.sdk.compliance.internal

/** A user's state in the heartbeat's answer. */
internal enum class UserState(val value: Int) {
    Stranger(0),
    Tourist(1),
    Adult(2),
    Child(3),
    ThirdCheck(4);

    companion object {
        /**
         * Returns null for an unknown state number, such as the default -1.
         */
        fun formInt(value: Int): UserState? = entries.firstOrNull { it.value == value }
    }
}
