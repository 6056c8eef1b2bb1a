package com.taptap.sdk.leaderboard.repository

import kotlinx.serialization.Serializable

/** The address of a leaderboard's page. */
@Serializable
data class UrlResponse(val url: String)
