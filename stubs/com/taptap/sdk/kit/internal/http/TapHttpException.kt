// Stand-in for the SDK kit's HTTP error (com.taptap.sdk.kit.internal.http), outside code this
// build cannot have: ServerError is an answer that the server refused (its HTTP status and the
// error in its envelope's data).
package com.taptap.sdk.kit.internal.http

import com.taptap.sdk.kit.internal.exception.TapTapException
import kotlinx.serialization.Serializable

sealed class TapHttpException(message: String) : TapTapException(message) {
    class ServerError(val statusCode: Int, val error: ErrorBody) :
        TapHttpException("server error $statusCode: ${error.error}, ${error.msg}")

    @Serializable
    class ErrorBody(val code: Int = 0, val error: String? = null, val msg: String? = null)
}
