package com.taptap.sdk.initialize

import com.taptap.sdk.leaderboard.LeaderboardInitializeTask
import com.taptap.sdk.startup.task.Task

class Sdk_tap_leaderboard_TaskFactory {
  fun create(): List<Task> {
    val tasks = mutableListOf<Task>()

    // LeaderboardInitializeTask is the only task, and its dependency set is empty.
    tasks.add(
        Task(
            "LeaderboardInitializeTask",
            LeaderboardInitializeTask::class.java,
            false,
            0,
            setOf(),
        ),
    )

    return tasks
  }
}
