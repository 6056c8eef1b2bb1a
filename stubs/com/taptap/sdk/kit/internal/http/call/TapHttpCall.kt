// Stand-in for the SDK kit's HTTP call (com.taptap.sdk.kit.internal.http.call), outside code this
// build cannot have: sends its request with OkHttp off the caller's thread, retried as its retry
// says, and decodes the answer with its parser. While the setting tapsdk.server holds an address,
// the network layer's toStandInServer sends the request there instead of the host in the code.
package com.taptap.sdk.kit.internal.http.call

import com.taptap.sdk.common.network.toStandInServer
import com.taptap.sdk.kit.internal.http.TapHttpRequest
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

private val client = OkHttpClient.Builder().addInterceptor(toStandInServer).build()

class TapHttpCall<T>(
    private val request: TapHttpRequest,
    private val parser: TapHttpParser<T>,
    private val retry: TapHttpRetry,
) {
    suspend fun enqueueResult(): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            retry.run { client.newCall(request.build()).execute().use(parser::parse) }
        }
    }
}
