package com.taptap.sdk.leaderboard.data.response.common

import kotlinx.serialization.Serializable

/**
 * url is null when the server leaves it out.
 */
@Serializable
data class Image(val url: String? = null)
