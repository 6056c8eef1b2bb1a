// Stand-in for the SDK common module's image model (com.taptap.sdk.common.model), outside code
// this build cannot have: an image as the platform's servers describe it, its address and its
// average colour.
package com.taptap.sdk.common.model

import kotlinx.serialization.Serializable

@Serializable
data class Image(val url: String = "", val color: String = "")
