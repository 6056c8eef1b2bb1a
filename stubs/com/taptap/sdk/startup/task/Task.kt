// Stand-in for the SDK start-up's task entry (com.taptap.sdk.startup), outside code this build
// cannot have: what a module's task factory lists. TapTapStartup runs taskClass after the tasks
// whose class names dependencies holds, where those are registered; the flag and the priority
// are kept as the factories give them (every factory gives false and 0).
package com.taptap.sdk.startup.task

class Task(
    val name: String,
    val taskClass: Class<out InitializeTask>,
    val flag: Boolean,
    val priority: Int,
    val dependencies: Set<String>,
)
