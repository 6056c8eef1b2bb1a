// Stand-in for the ad SDK's service (com.bytedance.sdk.openadsdk), an ad service that this build
// cannot have: init answers through its callback, a load hands over a reward ad that is ready, and
// showing it calls the interaction listener as a shown ad does, then as a rewarded and closed one
// (or, closed early, as a closed one). No network, no real ads.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler

object TTAdSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    private val adManager = TTAdManager()

    fun getAdManager() = adManager

    fun init(context: Context, config: TTAdConfig, callback: InitCallback) {
        if (config.appId.isNullOrEmpty()) callback.fail(4000, "appId is empty") else callback.success()
    }
}

class TTAdManager {
    fun createAdNative(activity: Activity) = TTAdNative()
}

class TTAdNative {
    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd)
    }

    /**
     * Calls the listener before loadRewardVideoAd returns, unlike the real SDK, which fetches the
     * ad over the network and answers later.
     */
    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        val ad = TTRewardVideoAd()
        listener.onRewardVideoAdLoad(ad)
        listener.onRewardVideoCached()
        listener.onRewardVideoCached(ad)
    }
}

class TTRewardVideoAd {
    class MediationManager(val isReady: Boolean)

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo()
    }

    val mediationManager = MediationManager(isReady = true)
    private var listener: RewardAdInteractionListener? = null
    var closedEarly = false

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /**
     * Shows the ad; once the main thread comes round again the player has watched it to the end,
     * unless closedEarly, and closes it.
     */
    fun showRewardVideoAd(activity: Activity) {
        listener?.onAdShow()
        Handler(activity.mainLooper).post {
            if (!closedEarly) listener?.onRewardArrived(true, 0, null)
            listener?.onAdClose()
        }
    }
}
