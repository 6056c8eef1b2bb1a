// Stand-in for the SDK common module's response envelope (com.taptap.sdk.common), outside code
// this build cannot have: {"success": …, "data": …}.
package com.taptap.sdk.common.network.data.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BaseResponse(val success: Boolean, val data: JsonElement? = null)
