// Stand-in for the SDK kit's device helpers (com.taptap.sdk.kit.internal.utils), outside code this
// build cannot have.
package com.taptap.sdk.kit.internal.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object DeviceUtils {
    fun getPackageVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
