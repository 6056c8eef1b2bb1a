package com.taptap.sdk.leaderboard.data.error

/**
 * message is never null; BizErrorConverter turns a missing message into empty text.
 */
class LeaderboardError(val errorCode: ErrorCode, val message: String)
