// Stand-in for the SDK kit's HTTP requests (com.taptap.sdk.kit.internal.http), outside code this
// build cannot have: TapHttpClient makes a GET or JSON POST request on its base URL; a request
// collects its query, headers and JSON body, and toCall makes the call that sends it (see
// TapHttpCall). backoffHandler gives the pause before each retry of a request that could not be
// sent (500 ms, then 1 s), or null to give up.
package com.taptap.sdk.kit.internal.http

import com.taptap.sdk.kit.internal.http.call.TapHttpCall
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TapHttpClient(private val baseUrl: String) {
    fun get(path: String) = TapHttpRequest("GET", baseUrl + path)

    fun postJson(path: String) = TapHttpRequest("POST", baseUrl + path)
}

class TapHttpRequest(private val method: String, private val url: String) {
    private val queries = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private var body = JSONObject()

    val backoffHandler: (attempt: Int) -> Long? = { attempt -> if (attempt < 2) 500L shl attempt else null }

    fun addQuery(key: String, value: String) = apply { queries[key] = value }

    fun addHeader(key: String, value: String) = apply { headers[key] = value }

    fun addBody(body: JSONObject) = apply { this.body = body }

    fun <T> toCall(parser: (JsonObject) -> T?): TapHttpCall<T> =
        TapHttpCall(this, TapHttpParser.SdkDefaultParser { it?.let(parser) }, TapHttpRetry.SdkDefault(backoffHandler))

    fun build(): Request = Request.Builder()
        .url(url.toHttpUrl().newBuilder().apply { queries.forEach { (key, value) -> addQueryParameter(key, value) } }.build())
        .apply { headers.forEach { (key, value) -> header(key, value) } }
        .method(method, if (method == "GET") null else body.toString().toRequestBody("application/json".toMediaType()))
        .build()
}

/** A call whose answer decodes into T with kotlinx.serialization. */
inline fun <reified T> TapHttpRequest.toCall(): TapHttpCall<T> = toCall { TapJson.decodeFromJsonElement<T>(it) }
