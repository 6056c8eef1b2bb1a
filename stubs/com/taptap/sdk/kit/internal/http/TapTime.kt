// Stand-in for the SDK kit's clock (com.taptap.sdk.kit.internal.http), outside code this build
// cannot have: the current time, here the device's own clock.
package com.taptap.sdk.kit.internal.http

object TapTime {
    val currentTimeInMillis: Long get() = System.currentTimeMillis()
}
