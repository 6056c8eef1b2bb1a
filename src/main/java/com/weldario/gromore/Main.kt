/*
 * Exposes a rewarded-video ad SDK to Godot as the GroMore plugin. The engine calls initSdk first,
 * which configures and starts TTAdSdk and, on success, loads a reward ad. loadRewardAd stores that
 * ad in mTTRewardVideoAd, which isLoadSuccess and showRewardAd both read. showRewardAd attaches a
 * listener that reports the ad showing, and a rewarded close, back to Godot as signals.
 */
package com.weldario.gromore

import android.os.Bundle
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import org.godotengine.godot.Godot
import org.godotengine.godot.plugin.GodotPlugin
import org.godotengine.godot.plugin.SignalInfo

class Main(godot: Godot) : GodotPlugin(godot) {
    /**
     * The game script can connect to these signals, and only the listener set in showRewardAd
     * emits them.
     */
    override fun getPluginSignals(): Set<SignalInfo> {
        return mutableSetOf(
            SignalInfo("_OnAdShow"),
            SignalInfo("_OnAdSuccess"))
    }

    override fun getPluginMethods(): MutableList<String> {
        return mutableListOf(
            "initSdk",
            "loadRewardAd",
            "isLoadSuccess",
            "showRewardAd"
        )
    }

    override fun getPluginName(): String {
        return "GroMore"
    }

    //广告加载
    val adNativeLoader by lazy { TTAdSdk.getAdManager().createAdNative(activity) }
    /**
     * One slot is reused for every load, and it requests a single muted ad per call.
     */
    val adslot = AdSlot.Builder() // 广告位 id （必要参数，必传）
        .setCodeId("YOUR_AD_CODE_ID")
        //广告数量 （可选参数）
        .setAdCount(1)
        //用户id（可选参数）
        .setUserID("1234")
        .setMediationAdSlot(MediationAdSlot.Builder()
            .setMuted(true)
            .setVolume(0.7f)
            .build()
        ).build()
    /**
     * Must run before loadRewardAd or showRewardAd. The first ad load is started from the success
     * callback.
     */
    fun initSdk() {
        val config = TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .useTextureView(true)
            .appName("目标是传说级冒险者")
            .supportMultiProcess(true)
            .debug(true)
            .useMediation(true)
            .setMediationConfig(MediationConfig.Builder()
                .setMediationConfigUserInfoForSegment(object : MediationConfigUserInfoForSegment(){
                    override fun getUserId(): String {
                        return "MediationConfigUserInfoForSegment getUserId"
                    }
                }).build())
            .customController(object : TTCustomController(){
                override fun isCanUseLocation(): Boolean {
                    return false
                }
                override fun alist(): Boolean {
                    return false
                }
            })
            .build()
        TTAdSdk.init(activity, config, object : TTAdSdk.InitCallback {
            override fun success() {
                loadRewardAd()
            }
            override fun fail(code: Int, msg: String?) {
            }
        })
    }

    /**
     * Null until a load callback delivers an ad; both callbacks below overwrite it with the newest
     * ad.
     */
    var mTTRewardVideoAd: TTRewardVideoAd? = null
    fun loadRewardAd() {
        // Loading is asynchronous: the ad arrives later through the listener, so isLoadSuccess can
        // still be false right after this returns.
        adNativeLoader.loadRewardVideoAd(adslot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {

            }
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
            }
            override fun onRewardVideoCached() {

            }
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
            }

        })
    }
    fun showRewardAd() {
        // When no ad is held the toast is the only effect, because the apply block below is
        // skipped.
        if (mTTRewardVideoAd == null) {
            Toast.makeText(activity, "广告还未加载完毕！", Toast.LENGTH_LONG).show()
        }
        mTTRewardVideoAd?.apply {
            if (mediationManager.isReady) {
                setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener{
                    // Each call to showRewardAd creates a new listener, so a reward from an
                    // earlier showing cannot carry over.
                    var rewarded = false
                    override fun onAdShow() {
                        emitSignal("_OnAdShow")
                    }

                    // _OnAdSuccess is emitted on close, and only once the reward has arrived.
                    override fun onAdClose() {//播放结束
                        if (rewarded) emitSignal("_OnAdSuccess")
                    }

                    override fun onVideoComplete() {//播放完毕

                    }

                    override fun onSkippedVideo() {

                    }

                    override fun onVideoError() {
                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        // Assigned rather than OR-ed, so the last reported validity decides
                        // whether the close emits _OnAdSuccess.
                        rewarded = isRewardValid
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                    }

                    override fun onAdVideoBarClick() {
                    }
                })
                // Showing is posted to the activity's UI thread, since plugin methods may be
                // invoked from another thread.
                runOnUiThread {
                    showRewardVideoAd(activity)
                }
            }
        }

    }
    fun isLoadSuccess(): Boolean {
        // False when no ad is held or the held ad is not yet ready, the same check showRewardAd
        // makes.
        return mTTRewardVideoAd?.run { mediationManager.isReady } ?: false
    }
}
