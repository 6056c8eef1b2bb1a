// Stand-in for the SDK kit's check for the platform's client app
// (com.taptap.sdk.kit.internal.extensions), outside code this build cannot have. Here the client
// app is the package PLATFORM_CLIENT_PACKAGE.
package com.taptap.sdk.kit.internal.extensions

import android.content.pm.PackageManager
import com.taptap.sdk.kit.internal.TapTapKit

const val PLATFORM_CLIENT_PACKAGE = "com.example.platformclient"

fun isTapInstalled(): Boolean = try {
    TapTapKit.getContext().packageManager.getPackageInfo(PLATFORM_CLIENT_PACKAGE, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
