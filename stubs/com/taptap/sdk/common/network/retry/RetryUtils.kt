// Stand-in for the SDK common module's retry helper (com.taptap.sdk.common.network.retry),
// outside code this build cannot have: runs a block until it succeeds, a fixed number of times
// with a fixed pause between, and rethrows the last attempt's failure.
package com.taptap.sdk.common.network.retry

import kotlinx.coroutines.delay

sealed class RetryStrategy(val attempts: Int, val intervalMillis: Long) {
    class Fixed : RetryStrategy(attempts = 3, intervalMillis = 500)
}

object RetryUtils {
    suspend fun retry(strategy: RetryStrategy, block: suspend () -> Unit) {
        repeat(strategy.attempts - 1) {
            try {
                return block()
            } catch (e: Exception) {
                delay(strategy.intervalMillis)
            }
        }
        block()
    }
}
