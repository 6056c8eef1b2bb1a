// Stand-in for the SDK kit's answer parser (com.taptap.sdk.kit.internal.http.hanlder), outside
// code this build cannot have. SdkDefaultParser reads the envelope {"success", "data"}: a refused
// answer throws TapHttpException.ServerError with the error in its data; otherwise transform turns
// the data object into the result, and an answer it cannot turn fails.
package com.taptap.sdk.kit.internal.http.hanlder

import com.taptap.sdk.common.network.data.response.BaseResponse
import com.taptap.sdk.kit.internal.http.TapHttpException
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.json.JsonObject
import okhttp3.Response

interface TapHttpParser<T> {
    fun parse(response: Response): T

    class SdkDefaultParser<T>(private val transform: (JsonObject?) -> T?) : TapHttpParser<T> {
        override fun parse(response: Response): T {
            val envelope = TapJson.decodeFromString<BaseResponse>(response.body?.string().orEmpty())
            val data = envelope?.data as? JsonObject
            if (!response.isSuccessful || envelope?.success != true) {
                throw TapHttpException.ServerError(
                    response.code,
                    TapJson.decodeFromJsonElement<TapHttpException.ErrorBody>(data) ?: TapHttpException.ErrorBody(),
                )
            }
            return checkNotNull(transform(data)) { "no result in the answer of ${response.request.url.encodedPath}" }
        }
    }
}
