package com.taptap.sdk.leaderboard.callback

/** A base class for the answer to one leaderboard call. */
abstract class TapTapLeaderboardResponseCallback<T> : ITapTapLeaderboardResponseCallback<T>
