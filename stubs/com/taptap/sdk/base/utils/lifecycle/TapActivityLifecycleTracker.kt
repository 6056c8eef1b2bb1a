// Stand-in for the SDK base module's activity tracker (com.taptap.sdk.base.utils.lifecycle),
// outside code this build cannot have: TapTapStartup registers it on the Application, and it
// answers the activity the player last resumed that is not destroyed, and tells the registered
// TapActivityLifecycleCallbacks when an activity resumes or pauses.
package com.taptap.sdk.base.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

object TapActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()
    private val callbacks = LinkedHashSet<TapActivityLifecycleCallbacks>()

    fun track(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun registerActivityLifecycleCallbacks(callback: TapActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    @Synchronized
    fun unregisterActivityLifecycleCallbacks(callback: TapActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    @Synchronized
    fun getTopActivity(): Activity? = activities.lastOrNull()

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
        callbacks.toList().forEach { it.onActivityResumed(activity) }
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        synchronized(this) { callbacks.toList() }.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
