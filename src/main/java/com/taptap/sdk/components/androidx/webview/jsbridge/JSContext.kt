package com.taptap.sdk.components.androidx.webview.jsbridge

/**
 * The page a request came from, for handlers that answer it with a script.
 */
interface JSContext {
    /**
     * Lets a handler answer later by running a script in the page.
     */
    fun evaluateJavascript(script: String)
}
