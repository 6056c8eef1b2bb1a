// Stand-in for the platform sign-in's MAC token (com.taptap.sdk.login), outside code this build
// cannot have: a key id and its MAC key, for the account's access token and its sdk token.
package com.taptap.sdk.login

import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(val kid: String, val macKey: String)
