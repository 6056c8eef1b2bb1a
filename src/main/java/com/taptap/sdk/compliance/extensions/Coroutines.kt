package com.taptap.sdk.compliance.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the module's requests off the caller's thread. */
internal val complianceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Runs a request's result on the main thread and waits for it. */
internal suspend fun dispatchMain(block: suspend () -> Unit) = withContext(Dispatchers.Main) { block() }

/** Posts work to the main thread. */
internal fun runOnMain(block: suspend () -> Unit): Job = complianceScope.launch(Dispatchers.Main) { block() }
