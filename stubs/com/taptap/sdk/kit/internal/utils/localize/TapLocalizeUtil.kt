// Stand-in for the SDK kit's localisation (com.taptap.sdk.kit.internal.utils.localize), outside
// code this build cannot have: the language the game chose in its start-up options.
package com.taptap.sdk.kit.internal.utils.localize

import com.taptap.sdk.kit.internal.TapTapKit
import java.util.Locale

object TapLocalizeUtil {
    fun getPreferredLanguage(): Locale = TapTapKit.sdkOptions?.preferredLanguage ?: Locale.getDefault()
}
