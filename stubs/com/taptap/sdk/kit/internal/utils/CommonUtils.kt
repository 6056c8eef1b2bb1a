// Stand-in for the SDK kit's utilities (com.taptap.sdk.kit.internal.utils), outside code this
// build cannot have: the device's current locale.
package com.taptap.sdk.kit.internal.utils

import java.util.Locale

object CommonUtils {
    fun getCurrentLocale(): Locale = Locale.getDefault()
}
