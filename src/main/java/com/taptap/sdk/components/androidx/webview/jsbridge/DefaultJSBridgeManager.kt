/*
 * Keeps one process-wide registry from action names to handlers and sends each request to the
 * handler registered for its action.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge

import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse

class DefaultJSBridgeManager private constructor() : JSBManager {
    private val handlers = mutableMapOf<String, JSHandler>() // 保持 LinkedHashMap 的插入顺序

    override suspend fun execute(request: JS2NativeRequest): JS2NativeResponse {
        // An unknown action throws here, outside the try below, so the caller gets the exception
        // rather than a failure response.
        val handler = handlers[request.action]
            ?: throw IllegalStateException("JSBridge handler not found for action: ${request.action}")
        
        return try {
            handler.handle(request)
        } catch (e: Exception) {
            JS2NativeResponse(
                success = false,
                errorMsg = e.message
            )
        }
    }

    override fun registerHandler(handler: JSHandler) {
        // Registering a second handler for the same action replaces the first.
        handlers[handler.action] = handler
    }

    override fun unregisterHandler(action: String) {
        handlers.remove(action)
    }

    companion object {
        @Volatile
        private var INSTANCE: DefaultJSBridgeManager? = null
        
        fun getInstance(): DefaultJSBridgeManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DefaultJSBridgeManager().also { INSTANCE = it }
            }
        }
    }
}
