/*
 * Runs script text in a WebView and discards the result.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class DefaultWebViewContext(private val webView: WebView) : JSContext {
    private val coroutineScope: CoroutineScope = MainScope()
    
    override fun evaluateJavascript(script: String) {
        // The call returns before the script runs; MainScope dispatches to the main thread, where
        // WebView calls belong.
        coroutineScope.launch {
            webView.evaluateJavascript(script) { }
        }
    }
}
