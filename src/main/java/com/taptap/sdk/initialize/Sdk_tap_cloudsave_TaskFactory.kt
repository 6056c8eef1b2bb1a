package com.taptap.sdk.initialize

import com.taptap.sdk.cloudsave.internal.TapCloudSaveInitTask
import com.taptap.sdk.startup.task.Task

/**
 * Builds the cloud-save module's start-up tasks; the list always holds exactly one.
 */
class Sdk_tap_cloudsave_TaskFactory {
  fun create(): List<Task> {
    val tasks = mutableListOf<Task>()

    // TapCloudSaveInitTask goes in with an empty dependency set.
    tasks.add(
        Task(
            "TapCloudSaveInitTask",
            TapCloudSaveInitTask::class.java,
            false,
            0,
            setOf(),
        ),
    )

    return tasks
  }
}
