/*
 * Fetches the force-update configuration for the host app's package name and version code, and
 * retries the request under a fixed strategy. It then rewrites the result's links with session
 * placeholders and reports success or failure through the callback.
 */
package com.taptap.sdk.update.network

import com.taptap.sdk.common.network.retry.RetryStrategy
import com.taptap.sdk.common.network.retry.RetryUtils
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.utils.DeviceUtils
import com.taptap.sdk.update.bean.ForceUpdateResult
import com.taptap.sdk.update.extension.appendSessionPlaceholder

/**
 * 更新数据仓库：请求远程数据并进行统一的数据处理
 */
internal class UpdateRepository(
    private val apiService: UpdateApiService
) {

    /**
     * 检查强更配置
     */
    suspend fun checkForceUpdate(callback: TapTapCallback<ForceUpdateResult>) {
        // Package name and version code are read once, before the retry loop, so every attempt
        // sends the same values.
        val packageName = TapTapKit.getContext().packageName
        val version = DeviceUtils.getPackageVersionCode(TapTapKit.getContext())
        try {
            val strategy = RetryStrategy.Fixed()
            RetryUtils.retry(strategy) {
                val result = apiService.checkForceUpdate(packageName, version)
                preprocessResult(result)
                // Success is reported only after preprocessing has rewritten the result.
                callback.onSuccess(result)
            }
        } catch (e: Throwable) {
            // Any Throwable becomes onFail, and a null message falls back to the fixed default
            // text.
            callback.onFail(TapTapException(e.message ?: "获取强更配置失败"))
        }
    }

    private fun preprocessResult(result: ForceUpdateResult) {
        // Each link gets its own placeholder key: sess_id for the URI, utm_sid for the URL and sid
        // for the download link.
        result.updateUri = result.updateUri.appendSessionPlaceholder("sess_id")
        result.updateUrl = result.updateUrl.appendSessionPlaceholder("utm_sid")
        result.download.url = result.download.url.appendSessionPlaceholder("sid")
        // Runs after all three links have been rewritten.
        result.updateSessionId()
    }
}
