/*
 * Answers the web page's request for shared SDK parameters with a JSON string. The string holds
 * the tracking user agent, fixed platform, app id and version text, the client id and client token
 * from the SDK options, and the access token given at construction. The device id falls back to an
 * empty string when it is null. The request itself is not read.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.content.Context
import android.util.Log
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.CommonResponse
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.utils.PlatformXUA
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class TapSdkCommonParamsHandler(
    override val action: String,
    override val context: Context,
    private val sdkOptions: TapTapSdkOptions,
    private val accessToken: String?,
) : JSHandler {
    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val commonResponse =
            CommonResponse(
                userAgent = PlatformXUA.getTrackUA(),
                os = "Android",
                app_id = "TapLeaderboard",
                app_version = "4.10.0",
                platform = "Android",
                client_id = sdkOptions.clientId,
                token = sdkOptions.clientToken,
                access_token = accessToken,
                buvid = TapIdentifierUtil.getDeviceId(TapTapKit.getContext()) ?: "",
            )
        val common = Json.encodeToString(commonResponse)
        // 参数中含有 token，不输出内容
        Log.i("TapSDKJSBBridge", "common params prepared")
        // The JSON goes back as the response data, and success is always true.
        return JS2NativeResponse(success = true, data = common)
    }
}
