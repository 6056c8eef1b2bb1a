// Stand-in for the SDK's start-up (com.taptap.sdk.startup), outside code this build cannot have.
// A game calls start once: it sets the kit's context and options, then runs the tasks of every
// module's task factory in this build, each after the registered tasks it names. It also tracks
// the application's activities (TapActivityLifecycleTracker).
package com.taptap.sdk.startup

import android.app.Application
import android.content.Context
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.startup.task.Task

object TapTapStartup {
    // The modules' task factories, by class name; those not in this build are passed over.
    private val taskFactories = listOf(
        "com.taptap.sdk.initialize.Sdk_tap_cloudsave_TaskFactory",
        "com.taptap.sdk.initialize.Sdk_tap_update_TaskFactory",
        "com.taptap.sdk.initialize.Sdk_tap_leaderboard_TaskFactory",
        "com.taptap.sdk.initialize.Sdk_tap_compliance_TaskFactory",
    )

    fun start(context: Context, options: TapTapSdkOptions) {
        TapTapKit.context = context.applicationContext
        TapTapKit.sdkOptions = options
        TapActivityLifecycleTracker.track(context.applicationContext as Application)
        val tasks = taskFactories.flatMap(::createTasks).associateBy { it.taskClass.name }
        val started = HashSet<String>()
        fun run(task: Task) {
            if (!started.add(task.taskClass.name)) return
            task.dependencies.forEach { name -> tasks[name]?.let(::run) }
            val constructor = task.taskClass.getDeclaredConstructor().apply { isAccessible = true }
            constructor.newInstance().execute(TapTapKit.context, options)
        }
        tasks.values.forEach(::run)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createTasks(factoryName: String): List<Task> {
        val factory = try {
            Class.forName(factoryName)
        } catch (e: ClassNotFoundException) {
            return emptyList()
        }
        return factory.getMethod("create").invoke(factory.getDeclaredConstructor().newInstance()) as List<Task>
    }
}
