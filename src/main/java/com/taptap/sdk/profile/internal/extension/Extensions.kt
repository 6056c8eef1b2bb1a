package com.taptap.sdk.profile.internal.extension

import android.content.res.Configuration
import com.taptap.sdk.kit.internal.TapTapKit

/**
 * The card's layout style for tracking, from the app's screen: "landscape" or "portrait". Reads
 * the SDK's application context, so it works before a fragment is attached.
 */
internal fun getUiStyle(): String =
    if (TapTapKit.getContext()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        "landscape"
    } else {
        "portrait"
    }
