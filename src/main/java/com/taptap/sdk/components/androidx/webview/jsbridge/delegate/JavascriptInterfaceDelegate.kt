/*
 * Receives bridge calls from page JavaScript through notice, decodes each into a request for
 * DefaultJSBridgeManager, runs it synchronously and returns the handler's data as the call's
 * return value. processingRequests is state shared across calls, keyed by handler name plus the
 * payload's hash. An identical call that arrives while the first is still in flight is answered at
 * once rather than run twice. Keys older than REQUEST_TIMEOUT_MS are swept at the start of the
 * next call.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.delegate

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.taptap.sdk.components.androidx.webview.jsbridge.DefaultJSBridgeManager
import com.taptap.sdk.components.androidx.webview.jsbridge.DefaultWebViewContext
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.RawJSRequest
import com.taptap.sdk.kit.internal.TapLogger

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class JavascriptInterfaceDelegate(
    private val webView: WebView
) {
    private val jsBridgeManager: DefaultJSBridgeManager =
        DefaultJSBridgeManager.getInstance()
    
    // 记录正在处理的请求，防止重复处理
    private val processingRequests = ConcurrentHashMap<String, Long>()
    /**
     * Only numbers the log lines, so the entry, duplicate, completion and failure messages of one
     * call can be matched; it plays no part in dispatch.
     */
    private val callIdCounter = AtomicLong(0)
    
    companion object {
        private const val TAG = "JavascriptInterfaceDelegate"
        // A call still running after this age loses its key at the next sweep, so a repeat of it
        // is then run rather than ignored.
        private const val REQUEST_TIMEOUT_MS = 5000L // 5秒超时
    }

    /**
     * The page's JavaScript receives the returned string; it gets null for a null or malformed
     * payload, a failed handler or any thrown error.
     */
    @JavascriptInterface
    fun notice(params: String?): String? {
        val callId = callIdCounter.incrementAndGet()
        val startTime = System.currentTimeMillis()
        
        // 记录方法进入
        TapLogger.logi(TAG, "[CallId: $callId] notice方法被调用, params: $params")
        
        return try {
            // 清理过期的请求记录
            cleanupTimeoutRequests()
            
            // A null params skips the let, so error throws and the outer catch turns it into a
            // null return, as happens with malformed JSON too.
            val rawRequest = params?.let { Json.decodeFromString<RawJSRequest>(it) }
                ?: error("parse raw js response failed, params: $params")
            
            // 生成请求唯一标识
            val requestKey = "${rawRequest.handlerName}_${params.hashCode()}"
            
            // 检查是否已经在处理相同的请求
            val existingRequestTime = processingRequests.putIfAbsent(requestKey, startTime)
            // putIfAbsent is atomic, so when two identical calls race only one gets null back and
            // proceeds.
            if (existingRequestTime != null) {
                TapLogger.logi(TAG, "[CallId: $callId] 检测到重复的JS调用: action=${rawRequest.handlerName}, 忽略重复请求")
                // The duplicate cannot wait for the first call's data, so it gets this fixed JSON
                // instead.
                return "{\"success\": true, \"message\": \"duplicate request ignored\"}"
            }
            
            TapLogger.logi(TAG, "[CallId: $callId] 开始处理JS调用: action=${rawRequest.handlerName}")
            
            val request = JS2NativeRequest(
                context = DefaultWebViewContext(webView),
                action = rawRequest.handlerName,
                data = rawRequest.data?.toString() ?: "{}"
            )
            
            // runBlocking holds this bridge thread until execute finishes, because the result must
            // exist before notice returns to JavaScript.
            val result = try {
                // 在 IO 调度器上同步执行
                runBlocking(Dispatchers.IO) {
                    jsBridgeManager.execute(request)
                }
            } finally {
                // 无论成功还是失败都要清理记录
                processingRequests.remove(requestKey)
                TapLogger.logi(TAG, "[CallId: $callId] 完成JS调用处理: action=${rawRequest.handlerName}")
            }
            // A handler that failed is reported like any other failure below.
            if (!result.success) error("handler failed: ${result.errorMsg}")
            TapLogger.logi(TAG, "[CallId: $callId] JS调用成功: action=${rawRequest.handlerName}")
            
            result.data
        } catch (exception: Throwable) {
            TapLogger.loge(TAG, "[CallId: $callId] JS调用失败", exception)
            null
        }
    }
    
    /**
     * 清理超时的请求记录
     */
    private fun cleanupTimeoutRequests() {
        val currentTime = System.currentTimeMillis()
        // A ConcurrentHashMap iterator tolerates other threads adding or removing keys during the
        // sweep.
        val iterator = processingRequests.entries.iterator()
        
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Strictly greater: for an entry started at t=1000, age 5000 at t=6000 keeps it, and
            // age 5001 at t=6001 removes it.
            if (currentTime - entry.value > REQUEST_TIMEOUT_MS) {
                iterator.remove()
                TapLogger.logi(TAG, "清理超时的JS请求: key=${entry.key} (超时${REQUEST_TIMEOUT_MS}ms)")
            }
        }
    }
    
    /**
     * 清理所有残留的请求记录
     */
    fun cleanup() {
        // Unlike the timeout sweep, this drops every key whatever its age, so the next identical
        // payload runs again.
        val count = processingRequests.size
        processingRequests.clear()
        if (count > 0) {
            TapLogger.logi(TAG, "清理了 $count 个未完成的JS请求")
        }
    }
}
