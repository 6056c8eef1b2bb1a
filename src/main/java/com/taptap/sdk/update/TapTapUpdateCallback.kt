package com.taptap.sdk.update

/** What a game hands to TapUpdateInternal.updateGame; told when the update is cancelled. */
interface TapTapUpdateCallback {
    /**
     * Takes no arguments, so no reason for the cancel is passed.
     */
    fun onCancel()
}
