// Stand-in for the platform sign-in's account (com.taptap.sdk.login), outside code this build
// cannot have: the tokens and the ids (open id, union id) of the signed-in player.
package com.taptap.sdk.login

data class TapTapAccount(
    val accessToken: AccessToken,
    val sdkToken: AccessToken,
    val openId: String = "",
    val unionId: String = "",
)
