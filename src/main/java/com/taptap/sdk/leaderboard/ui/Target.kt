package com.taptap.sdk.leaderboard.ui

/** Where a leaderboard screen is shown: the fragment manager of its host. */
internal interface Target {
    /**
     * Typed Any? so the interface names no UI library. Users cast it, for example to
     * FragmentManager.
     */
    val manager: Any?
}
