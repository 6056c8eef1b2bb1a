/*
 * Fetches the global real-name configuration over HTTP and reports it through the given callback.
 * One suspend call builds a GET request, decodes the body with RealNameJsonDecoder, and awaits the
 * result. On success, the config goes to RealNameSuccessTask through dispatchMain and is stored as
 * both the cache and the current setting. On failure, the stored cache is read and
 * RealNameFailureTask chooses between that cache and an error.
 */
package com.taptap.sdk.compliance.api

import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.extensions.dispatchMain
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.TapComplianceSettings
import com.taptap.sdk.compliance.internal.netApi
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.http.call.TapHttpCall
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry

internal class RealNameConfigFetcher(
    private val callback: TapTapCallback<RealNameConfig>
) {
    suspend fun execute() {
        val request = netApi.get("/real-name/v1/get-global-config")
        request.addQuery("user_identifier", TapComplianceInternal.userId)
        // The value returned by addHeader is the one the call and its retry handler use. With no
        // current user, the header is still sent, with an empty value.
        val param = request.addHeader(
            "X-TAP-Anti-Addiction-Token",
            UserModel.getCurrentUser()?.accessToken ?: ""
        )
        val call = TapHttpCall(
            param,
            TapHttpParser.SdkDefaultParser(transform = RealNameJsonDecoder),
            TapHttpRetry.SdkDefault(param.backoffHandler)
        )
        call.enqueueResult().apply {
            onSuccess { config ->
                dispatchMain {
                    RealNameSuccessTask(callback, config).execute()
                }
                // 缓存数据
                TapComplianceSettings.cacheRealNameConfig(config)
                TapComplianceSettings.setRealNameConfig(config)
            }
            exceptionOrNull()?.let { e ->
                val cachedConfig = TapComplianceSettings.getCachedRealNameConfig()
                dispatchMain {
                    RealNameFailureTask(cachedConfig, e, callback).execute()
                }
            }
        }
    }
}
