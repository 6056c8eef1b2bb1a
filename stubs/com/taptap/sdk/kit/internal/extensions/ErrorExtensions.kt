// Stand-in for the SDK kit's error checks (com.taptap.sdk.kit.internal.extensions), outside code
// this build cannot have: an expired token is a request the server refused with 401, a server
// error one it failed with a 5xx status, a no-host error a host name that does not resolve.
package com.taptap.sdk.kit.internal.extensions

import com.taptap.sdk.kit.internal.http.TapHttpException
import java.net.UnknownHostException

fun Throwable.isTokenExpired(): Boolean = this is TapHttpException.ServerError && statusCode == 401

val Throwable.isServerError: Boolean
    get() = this is TapHttpException.ServerError && statusCode >= 500

val Throwable.isNoHostError: Boolean
    get() = this is UnknownHostException
