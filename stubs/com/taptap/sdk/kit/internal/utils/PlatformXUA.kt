// Stand-in for the SDK kit's user-agent string (com.taptap.sdk.kit.internal.utils), outside code
// this build cannot have: the platform, its version and the device model.
package com.taptap.sdk.kit.internal.utils

import android.os.Build

object PlatformXUA {
    fun getTrackUA(): String = "Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})"
}
