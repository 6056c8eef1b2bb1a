package com.taptap.sdk.leaderboard.ui

/**
 * A leaderboard screen, shown on a Target and closed by hide.
 */
internal interface ILeaderboardDialogFragment {
    fun show(target: Target)

    fun hide()
}
