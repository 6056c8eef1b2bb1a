/*
 * Singleton that runs the game update flow: init records the region, builds an UpdateRepository on
 * a Retrofit service for the https host and marks the module ready, which checkInit then demands
 * before most entry points. checkForceUpdate fetches a result off the main thread, then shows
 * either the force-update dialog or an error dialog with a retry on the current top activity.
 * updateGame replaces the callback list with one callback, watches for Tap being installed when it
 * is missing, and hands off to TapUpdateDialogManager. notifyUpdateCancel fans cancel events out
 * to every registered callback.
 */
package com.taptap.sdk.update.internal

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.common.network.provideRetrofit
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapSdkException
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.isTapInstalled
import com.taptap.sdk.update.TapTapUpdateCallback
import com.taptap.sdk.update.bean.ForceUpdateResult
import com.taptap.sdk.update.dialog.TapForceUpdateDialog
import com.taptap.sdk.update.dialog.TapForceUpdateErrorDialog
import com.taptap.sdk.update.dialog.TapUpdateDialogManager
import com.taptap.sdk.update.extension.runAsync
import com.taptap.sdk.update.extension.runOnMain
import com.taptap.sdk.update.network.UpdateApiService
import com.taptap.sdk.update.network.UpdateRepository
import com.taptap.sdk.update.utils.UIUtil
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

object TapUpdateInternal {
    var regionType: RegionType = RegionType.CN

    /**
     * Set only by init and read by checkInit; nothing here resets it.
     */
    private var hasInitialed = AtomicBoolean(false)

    internal var apiRepository: UpdateRepository? = null

    /**
     * A plain list; notifyUpdateCancel iterates a copy, so a callback may unregister itself inside
     * onCancel.
     */
    private val updateCallbacks: MutableList<TapTapUpdateCallback> = mutableListOf()
    /**
     * Lazy and held for the object's lifetime, so registerPackageInstallReceiver unregisters the
     * same instance it registered before.
     */
    private val packageReceiver: TapUpdatePackageReceiver by lazy { TapUpdatePackageReceiver() }

    fun init(options: TapTapSdkOptions) {
        UpdateTracker.trackInitialize()
        hasInitialed.set(true)
        regionType = options.region
        val baseUrl = "https://$host"
        val tapUpdateService = provideRetrofit(baseUrl, options)
            .create(UpdateApiService::class.java)
        apiRepository =  UpdateRepository(tapUpdateService)
    }

    fun checkForceUpdate() {
        // Each call opens a fresh tracker session before requesting, so a retry from the error
        // dialog is tracked as a new session.
        runAsync {
            UpdateTracker.updateSessionId()
            UpdateTracker.trackStart("checkForceUpdate")
            // Copied to a local because the mutable property cannot be smart-cast inside the
            // callback.
            val repository = apiRepository
            if (repository != null) {
                repository.checkForceUpdate(object : TapTapCallback<ForceUpdateResult> {
                    override fun onSuccess(result: ForceUpdateResult) {
                        // No thread switch is needed here, since showForceUpdateDialog posts to
                        // the main thread itself.
                        showForceUpdateDialog(result)
                    }

                    override fun onFail(exception: TapTapException) {
                        runOnMain {
                            val topActivity = TapActivityLifecycleTracker.getTopActivity()
                            // With no activity on top, the failure is dropped and no retry is
                            // offered.
                            if (topActivity != null) {
                                val dialog = TapForceUpdateErrorDialog(
                                    topActivity
                                ) { checkForceUpdate() }
                                dialog.show()
                            }
                        }
                    }
                })
            } else {
                UpdateTracker.trackFail("checkForceUpdate", -1, "apiRepository is null")
            }
        }
    }

    /**
     * Returns the main-thread Job; if no activity is on top, the Job completes without showing
     * anything.
     */
    internal fun showForceUpdateDialog(result: ForceUpdateResult): Job = runOnMain {
        val topActivity = TapActivityLifecycleTracker.getTopActivity()
        if (topActivity != null) {
            val dialog = TapForceUpdateDialog(
                topActivity,
                result
            ) { TapUpdateDialogManager.startUpdateGame(topActivity) }
            dialog.show()
        }
    }

    fun updateGame(activity: Activity, callback: TapTapUpdateCallback) {
        checkInit()
        val isFastClick = UIUtil.isFastClick()
        // A rejected fast click returns before any state changes, so the passed callback is not
        // registered.
        if (isFastClick) {
            return
        }
        // 未安装 Tap 时, 监听 Tap 的安装
        if (!isTapInstalled()) {
            registerPackageInstallReceiver()
        }
        // Clearing first leaves this call's callback as the only one, dropping any registered
        // earlier.
        updateCallbacks.clear()
        registerUpdateCallback(callback)
        TapUpdateDialogManager.startUpdateGame(activity)
    }

    fun registerUpdateCallback(callback: TapTapUpdateCallback) {
        checkInit()
        // The contains check keeps duplicates out, so each callback gets onCancel once.
        if (!updateCallbacks.contains(callback)) updateCallbacks.add(callback)
    }

    fun unregisterUpdateCallback(callback: TapTapUpdateCallback) {
        updateCallbacks.remove(callback)
    }

    fun notifyUpdateCancel() {
        checkInit()
        updateCallbacks.toTypedArray().forEach {
            it.onCancel()
        }
    }

    private fun checkInit() {
        if (!hasInitialed.get()) {
            throw TapSdkException("TapUpdate must be initialed, call init() first !")
        }
    }

    internal fun registerPackageInstallReceiver() {
        checkInit()
        runCatching {
            val context = TapTapKit.getContext()
            // 先注销之前的监听, 未注册过时忽略
            runCatching { context.applicationContext.unregisterReceiver(packageReceiver) }
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            // Package-added broadcasts carry a package: data URI, so the filter matches them only
            // with this scheme.
            intentFilter.addDataScheme("package")
            context.applicationContext.registerReceiver(packageReceiver, intentFilter)
        }.onFailure {
            TapLogger.e("register package install receiver error, cause" + it.message)
        }
    }
}
