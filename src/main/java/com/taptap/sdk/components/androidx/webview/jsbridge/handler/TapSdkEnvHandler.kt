/*
 * Answers the web page's environment request with a JSON string. The string describes the device
 * (manufacturer, model, OS release and API level) and adds a fixed SDK version text, the current
 * locale, the preferred language, the theme text, the screen orientation from the SDK options, and
 * whether sharing is enabled. Values are read fresh on each call, and the request contents are not
 * used.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.content.Context
import android.os.Build
import android.util.Log
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.TapSDKEnvResponse
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.extensions.getThemeText
import com.taptap.sdk.kit.internal.utils.CommonUtils
import com.taptap.sdk.kit.internal.utils.localize.TapLocalizeUtil
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class TapSdkEnvHandler(
    override val action: String,
    override val context: Context,
    private val sdkOptions: TapTapSdkOptions,
    private val isSharingEnabled: Boolean,
) : JSHandler {

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val brand: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val version: String = Build.VERSION.RELEASE
        val sdkInt: Int = Build.VERSION.SDK_INT
        // locale is the display name of the current locale. language, by contrast, comes from the
        // preferred-language setting.
        val locale = CommonUtils.getCurrentLocale().displayName
        val language = TapLocalizeUtil.getPreferredLanguage().language
        val theme = getThemeText()
        val orientation = sdkOptions.screenOrientation
        val envResponse =
            TapSDKEnvResponse(
                device_brand = brand,
                device_model = model,
                device_system_version = version,
                device_sdk_version = sdkInt,
                version = "4.10.0",
                locale = locale,
                language = language,
                theme = theme,
                orientation = orientation,
                share_enable = isSharingEnabled
            )
        val env = Json.encodeToString(envResponse)
        // The full env JSON is logged here, unlike in the common-params handler, whose JSON holds
        // tokens.
        Log.i("TapSdkEnvHandler", "env: $env")

        return JS2NativeResponse(success = true, data = env)
    }
}
