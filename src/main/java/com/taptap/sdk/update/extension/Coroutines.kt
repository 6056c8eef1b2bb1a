package com.taptap.sdk.update.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs update work off the caller's thread. */
fun runAsync(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch(block = block)

/** Runs UI work on the main thread. */
fun runOnMain(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Main).launch(block = block)

/**
 * delay suspends without blocking the main thread; cancelling the returned Job during the delay
 * skips block.
 */
fun runOnMainWithDelay(delayMillis: Long, block: () -> Unit): Job = runOnMain {
    delay(delayMillis)
    block()
}
