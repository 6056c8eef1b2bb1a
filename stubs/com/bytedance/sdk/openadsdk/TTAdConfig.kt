// Stand-in for the ad SDK's start-up settings (com.bytedance.sdk.openadsdk), an ad service that this
// build cannot have: the settings the app hands to init. The stand-in reads the app id only.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig

class TTAdConfig(val appId: String?) {
    class Builder {
        private var appId: String? = null

        fun appId(appId: String) = apply { this.appId = appId }
        fun useTextureView(useTextureView: Boolean) = this
        fun appName(appName: String) = this
        fun supportMultiProcess(supportMultiProcess: Boolean) = this
        fun debug(debug: Boolean) = this
        fun useMediation(useMediation: Boolean) = this
        fun setMediationConfig(mediationConfig: MediationConfig) = this
        fun customController(customController: TTCustomController) = this
        fun build() = TTAdConfig(appId)
    }
}

/** What the app allows the ad service to collect. */
abstract class TTCustomController {
    open fun isCanUseLocation() = true
    open fun alist() = true
}
