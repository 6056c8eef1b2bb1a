// Stand-in for the SDK common module's network error (com.taptap.sdk.common.network.throwable),
// outside code this build cannot have: a request that the platform's server refused, with the
// error it answered.
package com.taptap.sdk.common.network.throwable

import kotlinx.serialization.Serializable

class TapNetworkException(val err: Error) : Exception(err.msg) {
    @Serializable
    data class Error(val code: Int = -1, val msg: String = "")
}
