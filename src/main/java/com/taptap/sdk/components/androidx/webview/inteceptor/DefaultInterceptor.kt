package com.taptap.sdk.components.androidx.webview.inteceptor

import android.net.Uri

/**
 * The last step of the web view's URL chain: the web view loads http and https pages itself
 * (false); any other address is not loaded (true).
 */
internal class DefaultInterceptor : Interceptor<Uri, Boolean> {

    override fun intercept(chain: Interceptor.Chain<Uri, Boolean>): Boolean {
        val scheme = chain.getRequest()?.scheme
        // A null request or an address with no scheme is also blocked.
        return scheme != "http" && scheme != "https"
    }
}
