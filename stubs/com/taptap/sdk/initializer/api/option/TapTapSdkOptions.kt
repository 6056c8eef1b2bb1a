// Stand-in for the SDK's start-up options (com.taptap.sdk.initializer.api), outside code this
// build cannot have: what a game hands to TapTapStartup.start and the modules read.
package com.taptap.sdk.initializer.api.option

import com.taptap.sdk.initializer.api.model.RegionType
import java.util.Locale

data class TapTapSdkOptions(
    val clientId: String,
    val clientToken: String,
    val region: RegionType = RegionType.CN,
    val enableLog: Boolean = false,
    val preferredLanguage: Locale = Locale.getDefault(),
    val screenOrientation: Int = 0,
)
