// Stand-in for the SDK kit's exposure callback (com.taptap.sdk.kit.internal.callback), outside
// code this build cannot have: told when a list row comes on screen.
package com.taptap.sdk.kit.internal.callback

interface ExposureCallback {
    fun onExposure()
}
