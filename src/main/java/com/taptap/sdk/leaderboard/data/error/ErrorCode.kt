package com.taptap.sdk.leaderboard.data.error

/** The kinds of leaderboard errors, each with the code that callbacks hear. */
enum class ErrorCode(val clientCode: Int) {
    /**
     * -1 lies outside the 1001 to 1003 codes of the known kinds.
     */
    UNKNOWN(-1),
    NOT_LOGIN(1001),
    NETWORK_ERROR(1002),
    SERVER_ERROR(1003),
}
