package com.taptap.sdk.leaderboard.event

import kotlinx.coroutines.CoroutineScope

/** A business event of the module, reported to the open-log service. */
internal interface TrackEvent {
    val trackParams: TrackParams
    val coroutineScope: CoroutineScope

    fun submit()

    data class TrackParams(
        val action: String,
        val page: String = "",
        val objectType: String = "",
        val ctx: Map<String, String> = emptyMap(),
        val extras: Map<String, String> = emptyMap(),
        val args: Map<String, String?> = emptyMap(),
    ) {
        // Returns whatever block gives, so callers change params by copy, such as reduce {
        // copy(page = "rank") }.
        fun reduce(block: TrackParams.() -> TrackParams): TrackParams = block()
    }
}
