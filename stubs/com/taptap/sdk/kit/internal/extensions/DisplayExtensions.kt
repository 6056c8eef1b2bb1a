// Stand-in for the SDK kit's display extensions (com.taptap.sdk.kit.internal.extensions), outside
// code this build cannot have: dp to pixels, and the light or dark theme in use.
package com.taptap.sdk.kit.internal.extensions

import android.content.res.Configuration
import android.content.res.Resources
import com.taptap.sdk.kit.internal.TapTapKit

fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getThemeText(): String {
    val resources = TapTapKit.getContext()?.resources ?: Resources.getSystem()
    val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
}
