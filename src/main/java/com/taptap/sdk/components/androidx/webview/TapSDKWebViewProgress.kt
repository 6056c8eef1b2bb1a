package com.taptap.sdk.components.androidx.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.taptap.sdk.components.androidx.R

/**
 * Puts a web view under a thin loading bar, which the default WebChromeClient drives.
 */
object TapSDKWebViewProgress {

    /**
     * The back key goes back in the page's history when goBackInPage is set and there is history;
     * otherwise it calls onClose.
     */
    fun wrapWithProgressBar(
        context: Context,
        webView: WebView,
        onClose: () -> Unit,
        goBackInPage: Boolean
    ): ProgressWebViewContainer = ProgressWebViewContainer(context, webView, onClose, goBackInPage)

    @SuppressLint("ViewConstructor")
    class ProgressWebViewContainer internal constructor(
        context: Context,
        val webView: WebView,
        private val onClose: () -> Unit,
        private val goBackInPage: Boolean
    ) : FrameLayout(context) {
        // The horizontal style gives a bar whose progress runs from 0 to 100.
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

        init {
            // The web view is added first, so the bar added after it draws over its top edge.
            addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(
                progressBar, ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.tap_web_progress_height)
            )
        }

        /**
         * The bar shows while a page loads and hides at 100.
         */
        fun setProgress(progress: Int) {
            progressBar.progress = progress
            // Any value under 100 shows the bar again, so each new page load brings it back.
            progressBar.visibility = if (progress < 100) VISIBLE else GONE
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            // Keys other than back are dispatched as usual.
            if (event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
            // Acts only on key up so that one press acts once; the down event is still consumed.
            if (event.action == KeyEvent.ACTION_UP) {
                if (goBackInPage && webView.canGoBack()) webView.goBack() else onClose()
            }
            // Back is always consumed here, so the host never sees it while this view has focus.
            return true
        }

        /**
         * Stops the page and takes the JS bridge away from it.
         */
        fun cleanup() {
            // Stops the current load before the bridge is removed.
            webView.stopLoading()
            webView.removeJavascriptInterface(TapSDKWebViewFactory.JS_BRIDGE_NAME)
        }

        fun destroy() {
            // The web view is detached from this container before it is destroyed.
            removeAllViews()
            webView.destroy()
        }
    }
}
