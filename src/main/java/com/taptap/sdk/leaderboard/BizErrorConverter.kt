package com.taptap.sdk.leaderboard

import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import java.io.IOException

/** Turns a failed call's throwable into the error that callbacks hear. */
object BizErrorConverter {
    /**
     * TapNetworkException is checked first, so it wins should it also be an IOException. A null
     * message becomes an empty string.
     */
    fun convert(t: Throwable): LeaderboardError = when (t) {
        is TapNetworkException -> LeaderboardError(ErrorCode.SERVER_ERROR, t.err.msg)
        is IOException -> LeaderboardError(ErrorCode.NETWORK_ERROR, t.message.orEmpty())
        else -> LeaderboardError(ErrorCode.UNKNOWN, t.message.orEmpty())
    }
}
