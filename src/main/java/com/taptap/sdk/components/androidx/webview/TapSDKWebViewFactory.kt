package com.taptap.sdk.components.androidx.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taptap.sdk.components.androidx.webview.inteceptor.Interceptor
import com.taptap.sdk.components.androidx.webview.jsbridge.DefaultJSBridgeManager
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate

/**
 * Builds the SDK's web views: settings, clients, cookies and the JS bridge, which a page calls as
 * window.TapSDKJSBridge.notice(JSON.stringify({callbackId, handlerName, data})).
 */
object TapSDKWebViewFactory {
    /**
     * Both build and cleanup use this name, and the page calls it as window.TapSDKJSBridge.
     */
    const val JS_BRIDGE_NAME = "TapSDKJSBridge"

    fun create(context: Context): Builder = Builder(WebView(context))

    class Builder(private val webView: WebView) {

        @SuppressLint("SetJavaScriptEnabled")
        fun applyTapSDKBasicSettings(): Builder = apply {
            // The bridge needs JavaScript; DOM storage gives pages localStorage and
            // sessionStorage.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
        }

        /**
         * Each address the page navigates to runs through the chain; true keeps the web view from
         * loading it.
         */
        fun withDefaultWebViewClient(chain: Interceptor.Chain<Uri, Boolean>): Builder = apply {
            webView.webViewClient = object : WebViewClient() {
                // Only navigations the page itself starts come here; the app's own loadUrl calls
                // bypass the chain.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    chain.process(request.url)
            }
        }

        /**
         * Reports the loading progress to the ProgressWebViewContainer that wraps the web view.
         */
        fun withDefaultWebChromeClient(): Builder = apply {
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    (view.parent as? TapSDKWebViewProgress.ProgressWebViewContainer)?.setProgress(newProgress)
                }
            }
        }

        fun withCookies(url: String, cookies: HashMap<String, String>): Builder = apply {
            val cookieManager = CookieManager.getInstance()
            // Each pair is set as a separate cookie for url; flush persists them right away,
            // before any page load reads them.
            cookieManager.setAcceptCookie(true)
            cookies.forEach { (name, value) -> cookieManager.setCookie(url, "$name=$value") }
            cookieManager.flush()
        }

        fun withWebContentsDebuggingEnabled(enabled: Boolean): Builder = apply {
            // Process-wide: this switches debugging for every web view in the app, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(enabled)
        }

        fun registerJSBridgeHandler(handler: JSHandler): Builder = apply {
            // The manager is shared, so the handler is also reachable from other bridged web
            // views.
            DefaultJSBridgeManager.getInstance().registerHandler(handler)
        }

        @SuppressLint("JavascriptInterface")
        fun build(): WebView {
            // An added interface is visible only from the next page load, so build before loading
            // the URL.
            webView.addJavascriptInterface(JavascriptInterfaceDelegate(webView), JS_BRIDGE_NAME)
            return webView
        }
    }
}
