/*
 * Runs the cloud-save startup step. execute first stores the SDK options, because both the log
 * switch and the JSON config read them. It then records an init event, loads the cloudsave_sdk
 * native library, passes the config to TapCloudSaveRemote and finally calls
 * TapCloudSaveInternal.onInit. The config is built by string templating and carries the app
 * credentials, the cache directory, the region and the current account's token fields.
 */
package com.taptap.sdk.cloudsave.internal

import android.content.Context
import com.taptap.sdk.cloudsave.internal.track.CloudSaveTracker
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.logError
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.utils.PlatformXUA
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import com.taptap.sdk.startup.task.InitializeTask

internal class TapCloudSaveInitTask : InitializeTask {
    private val loginService: LoginService? by ServiceManagerComponent.injectOrNull<LoginService>()
    private var sdkOptions: TapTapSdkOptions? = null

    override fun execute(context: Context, options: TapTapSdkOptions) {
        sdkOptions = options
        CloudSaveTracker.trackInit()
        // A load failure is only logged, so initCloudSave still runs after it.
        loadNativeLibrary()
        initCloudSave()
        TapCloudSaveInternal.onInit()
    }

    private fun initCloudSave() {
        val json = buildSafeJsonConfig()
        val logLevel = 3
        val enableLog = sdkOptions?.enableLog == true
        TapCloudSaveRemote.setLogLevel(logLevel, if (enableLog) 1 else 0)
        val result: Int = TapCloudSaveRemote.initialize(json)
        // Only a negative native result is reported, as code 300002. Zero or positive values are
        // only logged.
        if (result < 0) {
            // native module failed to initialize
            TapCloudSaveInternal.notifyResult(300002)
        }
        logInfo("cloud save init result: $result")
    }

    private fun loadNativeLibrary() {
        try {
            System.loadLibrary("cloudsave_sdk")
        } catch (t: Throwable) {
            logError("loadNativeLibrary error", t)
        }
    }

    private fun buildSafeJsonConfig(): String {
        val dataDir: String = TapTapKit.context.cacheDir.resolve("cloudsave").absolutePath
            .replace("\\", "/")
        // kid and key become null when there is no login service, no current account or no token.
        // They are then written as a bare JSON null rather than a quoted string.
        val kid = loginService?.getCurrentTapAccount()?.sdkToken?.kid
        val key = loginService?.getCurrentTapAccount()?.sdkToken?.macKey
        val region = if (TapTapKit.isRND()) 2 else 0
        val logLevel = 3
        val enableLog = if (sdkOptions?.enableLog == true) 1 else 0

        return """
        {
            "region": $region,
            "log_to_console": $enableLog,
            "log_level": $logLevel,
            "data_dir": "${escapeJsonString(dataDir)}",
            "client_id": "${escapeJsonString(TapTapKit.sdkOptions.clientId)}",
            "client_token": "${escapeJsonString(TapTapKit.sdkOptions.clientToken)}",
            "ua": "${escapeJsonString(PlatformXUA.getTrackUA())}",
            "lang": "${escapeJsonString(TapTapKit.sdkOptions.preferredLanguage.language)}",
            "platform": "Android",
            "device_id": "${TapIdentifierUtil.getDeviceId(TapTapKit.context)}",
            "sdk_artifact": "Android",
            "sdk_module_ver": "${escapeJsonString("4.10.0")}",
            "sdk_token": {
                "kid": ${if (kid != null) "\"${escapeJsonString(kid)}\"" else "null"},
                "key": ${if (key != null) "\"${escapeJsonString(key)}\"" else "null"}
            }
        }
        """.trimIndent()
    }

    /**
     * Backslash is replaced first, so the backslashes added later for quotes and control
     * characters are not doubled again. For example, a"b becomes a\"b.
     */
    private fun escapeJsonString(str: String): String {
        return str
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
            .replace("\b", "\\b")
            .replace("\u000C", "\\f")
    }
}
