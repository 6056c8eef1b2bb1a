package com.taptap.sdk.compliance.internal

import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.http.TapHttpRequest
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject

/**
 * Requests to the anti-addiction server: a GET request to build on, or a GET call that carries the
 * user's anti-addiction token (and the user id when withUserId is set) and decodes its answer.
 */
internal object TapComplianceApi {
    fun get(path: String, queryMap: MutableMap<String, String>): TapHttpRequest =
        netApi.get(path).apply { queryMap.forEach { (key, value) -> addQuery(key, value) } }

    suspend inline fun <reified T> get(
        path: String,
        queries: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        withUserId: Boolean = false,
        noinline responseParser: (JsonObject) -> T? = { TapJson.decodeFromJsonElement<T>(it) },
    ): Result<T> {
        val request = netApi.get(path)
        queries.forEach { (key, value) -> request.addQuery(key, value) }
        // withUserId adds user_identifier even when the id is empty.
        if (withUserId) request.addQuery("user_identifier", TapComplianceInternal.userId)
        // The token header is always set, and is empty with no bound user. Entries from headers
        // are added after it.
        request.addHeader("X-TAP-Anti-Addiction-Token", UserModel.getCurrentUser()?.accessToken ?: "")
        headers.forEach { (key, value) -> request.addHeader(key, value) }
        return request.toCall(responseParser).enqueueResult()
    }
}
