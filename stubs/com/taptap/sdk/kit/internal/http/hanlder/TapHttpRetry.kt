// Stand-in for the SDK kit's retry (com.taptap.sdk.kit.internal.http.hanlder), outside code this
// build cannot have. SdkDefault tries again a request that could not be sent (an IOException),
// after the pause that the request's backoff handler gives, until it gives none.
package com.taptap.sdk.kit.internal.http.hanlder

import java.io.IOException
import kotlinx.coroutines.delay

interface TapHttpRetry {
    suspend fun <T> run(block: suspend () -> T): T

    class SdkDefault(private val backoffHandler: (attempt: Int) -> Long?) : TapHttpRetry {
        override suspend fun <T> run(block: suspend () -> T): T {
            var attempt = 0
            while (true) {
                try {
                    return block()
                } catch (e: IOException) {
                    delay(backoffHandler(attempt++) ?: throw e)
                }
            }
        }
    }
}
