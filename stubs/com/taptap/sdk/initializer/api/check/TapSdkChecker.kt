// Stand-in for the SDK's checks (com.taptap.sdk.initializer.api.check), outside code this build
// cannot have: whether the start-up has run, and whether a module is in this build.
package com.taptap.sdk.initializer.api.check

import com.taptap.sdk.kit.internal.TapTapKit

object TapSdkChecker {
    // Each module by its name, with a class that only that module holds.
    private val modules = mapOf(
        "TapLeaderboard" to "com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard",
        "TapRelation" to "com.taptap.sdk.relation.TapTapRelation",
        "TapRelationLite" to "com.taptap.sdk.relation.lite.TapTapRelationLite",
    )

    fun checkInitialize(): Boolean = TapTapKit.sdkOptions != null

    fun checkModule(name: String): Boolean {
        val className = modules[name] ?: return false
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
