package com.taptap.sdk.cloudsave.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The sdk token as the engine reads it, under the keys of the init config's sdk_token. */
@Serializable
data class CloudSaveToken(val kid: String, @SerialName("key") val macKey: String)
