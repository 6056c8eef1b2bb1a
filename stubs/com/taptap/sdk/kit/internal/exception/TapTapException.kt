// Stand-in for the SDK kit's exceptions (com.taptap.sdk.kit.internal.exception), outside code this
// build cannot have: TapTapException is a failure handed to a TapTapCallback, TapSdkException one
// thrown at a caller (a module used before its start-up). The kit's HTTP errors (TapHttpException)
// are TapTapExceptions too.
package com.taptap.sdk.kit.internal.exception

open class TapTapException(message: String) : Exception(message)

class TapSdkException(message: String) : RuntimeException(message)
