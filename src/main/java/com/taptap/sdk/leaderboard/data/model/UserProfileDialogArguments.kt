package com.taptap.sdk.leaderboard.data.model

/** The user whose card to show. */
data class UserProfileDialogArguments(val openId: String, val unionId: String)
