/*
 * Builds the startup task list with one Task for UpdateInitializeTask, given false, 0 and the
 * class names of the gid and DB initialize tasks.
 */
package com.taptap.sdk.initialize

import com.taptap.sdk.startup.task.Task
import com.taptap.sdk.update.internal.UpdateInitializeTask

class Sdk_tap_update_TaskFactory {
  fun create(): List<Task> {
    val tasks = mutableListOf<Task>()

    tasks.add(
        Task(
            "UpdateInitializeTask",
            UpdateInitializeTask::class.java,
            false,
            0,
            setOf("com.taptap.sdk.gid.GidInitializeTask", "com.taptap.sdk.db.DBInitializeTask"),
        ),
    )

    return tasks
  }
}
