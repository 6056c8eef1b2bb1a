package com.taptap.sdk.initialize

import com.taptap.sdk.compliance.internal.ComplianceInitializeTask
import com.taptap.sdk.startup.task.Task

class Sdk_tap_compliance_TaskFactory {
  /**
   * One start-up task for compliance, depending on no other task.
   */
  fun create(): List<Task> = listOf(Task("ComplianceInitializeTask", ComplianceInitializeTask::class.java, false, 0, emptySet()))
}
