// Stand-in for the SDK base module's activity callbacks (com.taptap.sdk.base.utils.lifecycle),
// outside code this build cannot have: what a module registers with TapActivityLifecycleTracker
// to hear the application's activities resume and pause.
package com.taptap.sdk.base.utils.lifecycle

import android.app.Activity

interface TapActivityLifecycleCallbacks {
    fun onActivityResumed(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}
}
