/*
 * Runs a compliance startup check for a game user and reports the outcome to registered callbacks
 * as integer codes. startupWithTapTap fetches a real-name config and then checkUserIdentification
 * tries a cached token, then a local OAuth token, then a server query; handleVerifyResult then
 * binds the user, shows a waiting reminder or opens the authorization dialog. After binding,
 * checkPlayable maps the server's user state to codes, and notifyMessageInternal updates shared
 * flags (isRunning, canPlay), records tracking events and dispatches on the main thread. Dialogs
 * are shown on the activity held in gameActivity. A lifecycle callback registered at bind time
 * starts and stops play timing, gated by canPlay.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity

import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleCallbacks
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.compliance.ComplianceAuthorizationCallback
import com.taptap.sdk.compliance.HealthReminderCallback
import com.taptap.sdk.compliance.R
import com.taptap.sdk.compliance.RealNameVerifyCallback
import com.taptap.sdk.compliance.TapTapComplianceCallback
import com.taptap.sdk.compliance.api.ConfigApi
import com.taptap.sdk.compliance.api.IdentityVerifyApi
import com.taptap.sdk.compliance.api.PaymentApi
import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.extensions.runOnMain
import com.taptap.sdk.compliance.model.PlayLogModel
import com.taptap.sdk.compliance.model.TapLoginModel
import com.taptap.sdk.compliance.model.TimingModel
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.compliance.widget.ComplianceUIHelper
import com.taptap.sdk.compliance.widget.dialog.HealthReminderDialog
import com.taptap.sdk.compliance.widget.dialog.RealNameVerifyDialog
import com.taptap.sdk.compliance.widget.dialog.TapAuthorizationDialog
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.utils.KVUtil
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapLoginOption
import com.taptap.sdk.login.TapTapOauthScope
import com.taptap.sdk.login.internal.TapLoginInternal
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent

import java.lang.ref.WeakReference

import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement

object TapComplianceInternal {
    private val complianceCallbacks = mutableListOf<TapTapComplianceCallback>()

    @Synchronized
    fun registerComplianceCallback(callback: TapTapComplianceCallback) {
        // A callback registered twice is kept once, so it receives each dispatched message only
        // once.
        if (!complianceCallbacks.contains(callback)) {
            complianceCallbacks.add(callback)
        }
    }

    @Synchronized
    fun unregisterComplianceCallback(callback: TapTapComplianceCallback) {
        // Removing a callback that was never registered changes nothing.
        complianceCallbacks.remove(callback)
    }

    var showSwitchAccount = false
    /**
     * When false, getUserAgeRange and getCurrentAgeLimit return -1, and handleLoginSuccess passes
     * it to the success dialog for adult users.
     */
    var withUserAgeInfo = true
    var clientId = ""
    /**
     * Set from startupWithTapTap's userIdentity, passed to the real-name dialog, sent with
     * duration params and cleared on code 1000.
     */
    var userId = ""

    var regionType = RegionType.CN

    /**
     * Remind type of the last reminder dialog shown; showReminderDialog skips a new dialog of the
     * same type while the old one is visible. It starts at -1, which none of the remind types
     * passed in this object equal.
     */
    private var currentRemindType: Int = -1
    /**
     * Cleared each time the authorization dialog opens and set when the manual real-name dialog is
     * chosen; selects "manual_verify" or "fast_verify" in the startup tracking extras.
     */
    private var isManuallyVerify = false
    /**
     * Holds the choice reported by the real-name dialog's onChoose.
     */
    private var isFirstUseTapRealName = false
    /**
     * Created per startup so trackStart and the later success, cancel or fail events share one
     * session id.
     */
    private var currentSessionId: String = ""

    /**
     * Volatile because it is read and written from whichever thread the API and dialog callbacks
     * arrive on.
     */
    @Volatile
    private var isRunning = false
    /**
     * True only after code 500 is handled; codes 1100, 1001, 1000 and 1200, the unbind paths and
     * non-1095 reminders reset it. enterGame and leaveGame do nothing while it is false.
     */
    private var canPlay = false

    /**
     * Weakly held so this singleton does not keep a finished activity alive; dialog code that
     * needs it does nothing once it has been collected.
     */
    private var gameActivity: WeakReference<Activity>? = null

    /**
     * Resolved through the service manager delegate; used only by sendDurationExtra.
     */
    private val openLogService: OpenLogService by ServiceManagerComponent.inject<OpenLogService>()

    // Play timing follows the game's foreground state
    private val appLifecycleCallback by lazy {
        // One shared instance, registered in bindUser and unregistered in unbindUser and
        // unbindUserWithoutNotification.
        object : TapActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // enterGame starts timing only if a user is bound, canPlay is true and timing is
                // not already running.
                enterGame()
            }

            override fun onActivityPaused(activity: Activity) {
                leaveGame()
            }
        }
    }

    /**
     * Only one startup check can run at a time. isRunning stays set until a code in
     * notifyMessageInternal clears it (500, 1100, 9002, 1001, 1200, 1030, 1050 or 1095).
     */
    fun startupWithTapTap(activity: Activity, userIdentity: String) {
        if (isRunning) {
            logInfo("try startup failed, cause another check is running")
            return
        }
        // Set before any asynchronous work, so a second call made while the first is still waiting
        // on the network is rejected.
        isRunning = true
        currentSessionId = generateSessionId()
        ComplianceTracker.trackStart(
            key = "startup",
            sessionId = currentSessionId
        )
        // Stored because later dialogs are opened from network callbacks that do not receive the
        // activity.
        gameActivity = WeakReference(activity)
        logInfo("startup check anti-addiction")
        userId = userIdentity
        // The loading indicator stays up until a branch below dismisses it or
        // notifyMessageInternal runs, which dismisses it for every code.
        ComplianceUIHelper.showLoading(activity)
        // Whether the config request succeeds or fails, the flow continues with the user's
        // identity check. A failed fetch does not end the startup.
        ConfigApi.fetchRealNameConfig(object : TapTapCallback<RealNameConfig> {
            override fun onSuccess(result: RealNameConfig?) {
                checkUserIdentification(activity)
            }

            override fun onFail(error: TapTapException) {
                logInfo("request compliance config info failed: error=$error")
                checkUserIdentification(activity)
            }
        })
    }

    fun checkPayment(
        activity: Activity,
        amount: Int,
        callback: TapTapCallback<CheckPaymentResult>? = null
    ) {
        // With no bound user the method returns at once and neither the API nor the callback is
        // called.
        if (UserModel.getCurrentUser() == null) return
        PaymentApi.checkPayment(amount, object : TapTapCallback<CheckPaymentResult> {
            override fun onSuccess(result: CheckPaymentResult?) {
                result?.let {
                    val title = it.notCheckTitle ?: activity.resources.getString(R.string.payment_not_checked_title)
                    val desc = it.notCheckContent ?: activity.resources.getString(R.string.payment_not_checked_desc)
                    // The not-checked dialog is shown only when freeStatus is not 1 and
                    // checkStatus is 0; for example, freeStatus 0 with checkStatus 0 shows it,
                    // while checkStatus 1 does not. Server-provided texts win, with string
                    // resources as fallbacks when they are null.
                    if (it.freeStatus != 1) {
                        if (it.checkStatus == 0) {
                            runOnMain {
                                showReminderDialog(1002, title, desc, "", "", null)
                            }
                        }
                    }
                }
                // The caller gets the result whether or not the dialog was shown; a null result
                // reaches no callback.
                result?.let { callback?.onSuccess(it) }
            }

            override fun onFail(error: TapTapException) {
                callback?.onFail(error)
            }
        })
    }

    fun submitPayment(amount: Int, callback: TapTapCallback<JsonElement>? = null) {
        // With no bound user the method returns without calling the callback.
        if (UserModel.getCurrentUser() == null) return
        PaymentApi.submitPayment(amount, object : TapTapCallback<JsonElement> {
            override fun onSuccess(result: JsonElement?) {
                // A null JSON result is not forwarded to the callback.
                result?.let {
                    callback?.onSuccess(result)
                }
            }

            override fun onFail(error: TapTapException) {
                callback?.onFail(error)
            }
        })
    }

    /**
     * Tries the cheapest source of a verified identity first: the cached v2 token, then an
     * exchange of the local OAuth token, then the server.
     */
    private fun checkUserIdentification(activity: Activity) {
        val token = TapComplianceSettings.getCachedAccessTokenV2()
        if (token.isNotEmpty()) {
            logInfo("continue with cached access token v2")
            // A cached v2 token is treated as an already passed verification, so binding starts
            // with no network check of identity.
            handleVerifyResult(activity, IdentityVerifyState("pass", token))
        } else if (TapLoginModel.checkAccessTokenLocally(null)) {
            logInfo("has local oauth access token")
            verifyWithTapToken(activity)
        } else {
            logInfo("no local access token, fetch from server")
            verifyFromServer(activity)
        }
    }

    private fun verifyFromServer(activity: Activity) {
        // A failed request falls through to the authorization dialog via handleVerifyError; a null
        // result does nothing.
        IdentityVerifyApi.requestIdentityVerifyInfoRemotely(object :
            TapTapCallback<IdentityVerifyState> {
            override fun onSuccess(result: IdentityVerifyState?) {
                result?.let {
                    handleVerifyResult(activity, it)
                }
            }

            override fun onFail(error: TapTapException) {
                logInfo("request identify state failed: error=$error")
                handleVerifyError(activity)
            }
        })
    }

    private fun verifyWithTapToken(activity: Activity) {
        // On failure this falls back to verifyFromServer, so the chain is: Tap token exchange,
        // then server query, then authorization dialog.
        IdentityVerifyApi.getTokenWithTapToken(null, object :
            TapTapCallback<IdentityVerifyState> {
            override fun onSuccess(result: IdentityVerifyState?) {
                result?.let {
                    handleVerifyResult(activity, it)
                }
            }

            override fun onFail(error: TapTapException) {
                logInfo("get access token with tap token failed: error=$error")
                verifyFromServer(activity)
            }
        })
    }

    private fun handleVerifyResult(activity: Activity, verifyState: IdentityVerifyState) {
        logInfo("handle verify result: result=$verifyState")

        // "pass" binds with the returned token (empty if null), "waiting" shows remind type 1002
        // with default texts, and any other state, including unknown strings, opens the
        // authorization dialog.
        when (verifyState.verifyState) {
            "pass" -> {
                bindUser(verifyState.accessToken.orEmpty())
            }
            "waiting" -> {
                showReminderDialog(
                    1002,
                    reminderHealthCallback = object : HealthReminderCallback {
                        override fun onChoose(
                            isReminderFeedbackPositive: Boolean,
                            isSubscribeUpdatePositive: Boolean
                        ) {
                            logInfo("notice state")
                            ComplianceTracker.trackCustomEvent(
                                key = "notice_state",
                                action = "notice",
                                extra = mapOf("is_reminder_feedback_positive" to isReminderFeedbackPositive)
                            )
                        }
                    }
                )
            }
            else -> {
                goTapFastAuth(activity)
            }
        }
    }

    private fun dispatchComplianceMessage(code: Int, extra: Map<String, Any?>? = null): Job {
        // Runs on the main thread and returns the Job so callers may wait on delivery.
        return runOnMain {
            val payload = (extra ?: emptyMap()).entries.associate { (key, value) -> key to value }
            logInfo("post dispatchComplianceMessage for code: $code, data: $payload")
            // The "msg" entry becomes the message argument (empty string when absent); all other
            // entries are serialized to JSON. For example, extra {msg=a, title=t} delivers message
            // "a" with JSON holding only title.
            val message: Any = payload["msg"] ?: ""
            val dataMap = payload.filterKeys { it != "msg" }
            val json = dataMap.asJsonElement()
            val jsonStr = json.toString()
            // Iterates a copy taken under the lock, so listeners can register or unregister while
            // being notified, and no lock is held while calling out to them.
            synchronized(TapComplianceInternal) { complianceCallbacks.toList() }.forEach { register ->
                register.onCallback(code, jsonStr, message)
            }
        }
    }

    private fun handleVerifyError(activity: Activity) {
        logInfo("handle verify error")
        goTapFastAuth(activity)
    }

    private fun goTapFastAuth(activity: Activity) {
        logInfo("go tap fast auth")
        isManuallyVerify = false
        // The authorize option is offered only when the user is logged in to Tap but the local
        // access-token check fails.
        val isShowAuth = TapLoginModel.isTapLoggedIn() && !TapLoginModel.checkAccessTokenLocally(null)
        // Manual real-name entry is off when no config has been cached.
        val isRealNameAuth = TapComplianceSettings.getRealNameConfig()?.manualAuthEnable ?: false
        val dialog = TapAuthorizationDialog.newInstance(
            isShowAuth,
            isRealNameAuth,
            object : ComplianceAuthorizationCallback {
                override fun onAuthorization() {
                    logInfo("onAuthorization")
                    IdentityVerifyApi.getTokenWithOAuth(activity, false, object :
                        TapTapCallback<IdentityVerifyState> {
                        override fun onSuccess(result: IdentityVerifyState?) {
                            result?.let {
                                handleVerifyResult(activity, it)
                            }
                        }

                        // Failure is only logged; the dialog's other choices remain available.
                        override fun onFail(error: TapTapException) {
                            logInfo("handle authorization failed: error=$error")
                        }
                    })
                }

                override fun onRealNameVerify() {
                    logInfo("onRealNameVerify, manual: $isRealNameAuth")
                    // Manual verification is ignored unless the config enables it;
                    // isManuallyVerify is set before the dialog so later tracking reports
                    // manual_verify.
                    if (isRealNameAuth) {
                        isManuallyVerify = true
                        showRealNameDialog(activity)
                    }
                }
            })
        // Shown under a fixed tag so showReminderDialog's lookup by tag does not find this dialog.
        if (!dialog.isAdded) {
            dialog.show(activity.fragmentManager, "TapAuthorizationDialog")
        }
    }

    private fun showReminderDialog(
        remindType: Int,
        title: String = "",
        desc: String = "",
        negativeText: String = "",
        positiveText: String = "",
        reminderHealthCallback: HealthReminderCallback? = null
    ) {
        // Does nothing when the game activity has been collected or never set.
        gameActivity?.get()?.run {
            val fragment = this.fragmentManager.findFragmentByTag("HealthReminderDialog")
            val remainingDialog = fragment as? HealthReminderDialog
            // Suppresses duplicates: a visible dialog of the same remind type is left in place. A
            // different type, for example 1003 arriving while 1002 is visible, replaces it.
            if (this@TapComplianceInternal.currentRemindType == remindType && remainingDialog != null && remainingDialog.isVisible) {
                return@run
            }
            this@TapComplianceInternal.currentRemindType = remindType
            // Dismissing with state loss allowed lets the old dialog close even if the activity's
            // state has already been saved.
            remainingDialog?.dismissAllowingStateLoss()
            val dialog = HealthReminderDialog.newInstance(
                remindType,
                title,
                desc,
                positiveText,
                negativeText,
                reminderHealthCallback
            )
            if (!dialog.isAdded) {
                dialog.show(this.fragmentManager, "HealthReminderDialog")
            }
        }
    }

    private fun showRealNameDialog(activity: Activity) {
        val dialog = RealNameVerifyDialog.newInstance(userId, callback = object : RealNameVerifyCallback {
            override fun onReVerify() {
                // Each callback re-reads the weakly held activity, shadowing the parameter, and
                // does nothing once it has been collected.
                val activity = gameActivity?.get() ?: return
                // The freeze-state result re-enters handleVerifyResult, so "pass" binds the user
                // and other states reopen the authorization dialog.
                ConfigApi.fetchVerifyFreezeState(object : TapTapCallback<IdentityVerifyState> {
                    override fun onSuccess(result: IdentityVerifyState?) {
                        result?.let {
                            logInfo("freeze state: $it")
                            handleVerifyResult(activity, it)
                        }
                    }

                    override fun onFail(error: TapTapException) {
                        logInfo("$error")
                        handleVerifyError(activity)
                    }

                })
            }

            override fun onSwitchAccount() {
                switchAccount()
            }

            override fun onLogin() {
                logInfo("onLogin from realname")
                val activity = gameActivity?.get() ?: return
                TapLoginInternal.login(
                    activity,
                    TapTapLoginOption(TapTapOauthScope.USER_PROFILE),
                    object : TapTapCallback<TapTapAccount> {
                        override fun onSuccess(result: TapTapAccount?) {
                            result?.let {
                                logInfo("login success: account info=$it")
                                runOnMain {
                                    // After login the identity check restarts from the
                                    // cached-token step, on the main thread.
                                    checkUserIdentification(activity)
                                }
                            }
                        }

                        override fun onFail(error: TapTapException) {
                            logInfo("login failed: error=$error")
                        }
                    })
            }

            override fun onChoose(chooseCheck: Boolean) {
                logInfo("choose check: $chooseCheck")
                ComplianceTracker.trackCustomEvent(key = "identity_validation", action = "注册")
                isFirstUseTapRealName = chooseCheck
            }

            override fun onVerifyResult(result: IdentityVerifyState) {
                logInfo("manual verify result: $result")
                runOnMain {
                    ComplianceUIHelper.dismissLoadingDialog()
                }
                val activity = gameActivity?.get() ?: return
                val title: String
                val content: String
                // Unauthentic and Failed share the fail title and content; Success and every other
                // state leave both empty.
                when (PlayerState.formString(result.verifyState)) {
                    PlayerState.Unauthentic -> {
                        title = activity.resources.getString(R.string.authentic_fail_title)
                        content = activity.resources.getString(R.string.authentic_fail_content)
                    }
                    PlayerState.Failed -> {
                        title = activity.resources.getString(R.string.authentic_fail_title)
                        content = activity.resources.getString(R.string.authentic_fail_content)
                    }
                    PlayerState.Success -> {
                        title = ""
                        content = ""
                    }
                    else -> {
                        title = ""
                        content = ""
                    }
                }

                // Only "pass" proceeds to binding; every other state shows a 1002 reminder
                // carrying the texts chosen above.
                if (result.verifyState == "pass") {
                    handleVerifyResult(activity, result)
                } else {
                    runOnMain {
                        showReminderDialog(
                            remindType = 1002,
                            title = title,
                            desc = content,
                            negativeText = activity.resources.getString(R.string.negative_text),
                            positiveText = activity.resources.getString(R.string.positive_text),
                            reminderHealthCallback = object : HealthReminderCallback {
                                override fun onChoose(
                                    isReminderFeedbackPositive: Boolean,
                                    isSubscribeUpdatePositive: Boolean
                                ) {
                                    logInfo("notice state")
                                    ComplianceTracker.trackCustomEvent(
                                        key = "notice_state",
                                        action = "notice",
                                        extra = mapOf("is_reminder_feedback_positive" to isReminderFeedbackPositive)
                                    )
                                }
                            }
                        )
                    }
                }
            }

        })
        if (!dialog.isAdded) {
            dialog.show(activity.fragmentManager, "RealNameVerifyDialog")
        }
    }

    private fun showUnderReviewDialog(activity: Activity) {
        // Shown under its own tag, so showReminderDialog's duplicate check neither sees nor
        // replaces it, and currentRemindType is left unchanged.
        val dialog = HealthReminderDialog.newInstance(
            remindType = 1002,
            reminderHealthCallback = object : HealthReminderCallback {
                override fun onChoose(
                    isReminderFeedbackPositive: Boolean,
                    isSubscribeUpdatePositive: Boolean
                ) {
                    logInfo("notice state")
                    ComplianceTracker.trackCustomEvent(
                        key = "notice_state",
                        action = "notice"
                    )
                }
            }
        )
        if (!dialog.isAdded) {
            dialog.show(activity.fragmentManager, "UnderReviewDialog")
        }
    }

    /**
     * Replaces any current binding with a verified user holding accessToken, caches the token for
     * the next startup and then checks whether play is allowed. bindCallback is only called on
     * failure of the config fetch or the play check.
     */
    fun bindUser(accessToken: String, bindCallback: TapTapCallback<Any>? = null) {
        // Clears the previous user's timing and lifecycle registration without dispatching code
        // 1000 to listeners.
        unbindUserWithoutNotification()
        val identifyResult = IdentityVerifyState(verifyState = "pass", accessToken = accessToken)
        UserModel.updateIdentifyState(identifyResult)
        TapActivityLifecycleTracker.registerActivityLifecycleCallbacks(appLifecycleCallback)
        // Cached so the next checkUserIdentification takes the cached-token path; unbindUser
        // clears it again.
        TapComplianceSettings.cacheAccessTokenV2(accessToken)
        fetchUserAntiConfig(identifyResult, object : TapTapCallback<IdentityVerifyState> {
            override fun onSuccess(result: IdentityVerifyState?) {
                checkPlayable(bindCallback)
            }

            override fun onFail(error: TapTapException) {
                logInfo("fetch anti config failed: $error")
                bindCallback?.onFail(error)
            }
        })
    }

    private fun checkPlayable(bindCallback: TapTapCallback<Any>?) {
        PlayLogModel.checkUserState(object : TapTapCallback<CheckPlayResult> {
            override fun onSuccess(result: CheckPlayResult?) {
                // A null result ends the flow with no code dispatched.
                result?.let { state ->
                    logInfo("check play result: $state")
                    // Stranger, Tourist and Adult report 500; Child goes through
                    // checkRemainingTime; ThirdCheck shows the under-review dialog; any other
                    // state reports 1050 with the server texts.
                    when (UserState.formInt(state.userState)) {
                        UserState.Stranger, UserState.Tourist -> {
                            runOnMain {
                                ComplianceUIHelper.dismissLoadingDialog()
                            }
                            notifyMessageInternal(500)
                        }
                        UserState.Adult -> {
                            notifyMessageInternal(500)
                        }
                        UserState.Child -> {
                            // The loading dialog is dismissed early only when the server sent a
                            // title or description; notifyMessageInternal dismisses it afterwards
                            // in any case.
                            if (!state.title.isNullOrEmpty() || !state.description.isNullOrEmpty()) {
                                runOnMain {
                                    ComplianceUIHelper.dismissLoadingDialog()
                                }
                            }
                            checkRemainingTime(state)
                        }
                        UserState.ThirdCheck -> {
                            runOnMain {
                                ComplianceUIHelper.dismissLoadingDialog()
                            }
                            // Without a live game activity there is nowhere to show the dialog.
                            gameActivity?.get()?.let { showUnderReviewDialog(it) }
                        }
                        else -> {
                            runOnMain {
                                ComplianceUIHelper.dismissLoadingDialog()
                            }
                            notifyMessageInternal(
                                1050,
                                TapComplianceSettings.generateAlertMessage(state.remainTime, state.title, state.description)
                            )
                        }
                    }
                }
            }

            override fun onFail(error: TapTapException) {
                logInfo("check play failed: $error")
                runOnMain {
                    ComplianceUIHelper.dismissLoadingDialog()
                }
                // The loading dialog is removed, but no code is dispatched, so isRunning stays
                // set.
                bindCallback?.onFail(error)
            }
        })
    }

    private fun checkRemainingTime(result: CheckPlayResult) {
        // The bound user's adult flag takes precedence over the play result.
        if (UserModel.getCurrentUser()?.isAdult == true) {
            notifyMessageInternal(500)
        } else {
            // For example, remainTime 0 reports 1030, while a positive remainTime reports 500 and
            // then 1095.
            if (result.remainTime <= 0) {
                notifyMessageInternal(
                    1030,
                    TapComplianceSettings.generateAlertMessage(result.remainTime, result.title, result.description)
                )
            } else {
                // Order matters: 500 sets canPlay and clears isRunning first, then 1095 shows the
                // reminder whose choice releases the deferred 500 dispatch.
                notifyMessageInternal(500)
                notifyMessageInternal(
                    1095,
                    TapComplianceSettings.generateAlertMessage(result.remainTime, result.title, result.description)
                )
            }
        }
    }

    private fun fetchUserAntiConfig(
        verifyState: IdentityVerifyState,
        callback: TapTapCallback<IdentityVerifyState>?
    ) {
        // The fetched config is not passed on; the callback gets back the verifyState it was
        // given.
        ConfigApi.fetchUserAntiConfig(object : TapTapCallback<UserAntiConfig> {
            override fun onSuccess(result: UserAntiConfig?) {
                callback?.onSuccess(verifyState)
            }

            override fun onFail(error: TapTapException) {
                callback?.onFail(error)
            }
        })
    }

    fun unbindUser() {
        // Listeners receive 1000 while the user is still bound, before the cached tokens and user
        // state are cleared.
        notifyMessageInternal(1000)
        // Clearing the cached tokens makes the next startup verify again rather than reuse the
        // cached v2 token.
        UserModel.getCurrentUser()?.userId?.let { TapComplianceSettings.clearAllCachedToken(it) }
        UserModel.unbindUser()
        TimingModel.unbind()
        canPlay = false
        TapActivityLifecycleTracker.unregisterActivityLifecycleCallbacks(appLifecycleCallback)
    }

    private fun unbindUserWithoutNotification() {
        // Same reset as unbindUser but with no code dispatched and cached tokens kept.
        UserModel.unbindUser()
        TimingModel.unbind()
        canPlay = false
        TapActivityLifecycleTracker.unregisterActivityLifecycleCallbacks(appLifecycleCallback)
    }

    /**
     * Returns -1 when age info is disabled, no user is bound, the age limit is null or it is 100
     * or 110; otherwise returns the user's age limit.
     */
    fun getUserAgeRange(): Int {
        if (!withUserAgeInfo) {
            return -1
        }
        return UserModel.getCurrentUser()?.let {
            when (val ageLimit = it.ageLimit) {
                100, 110 -> -1
                else -> ageLimit ?: -1
            }
        } ?: -1
    }

    /**
     * Central handler for result codes: each code updates isRunning and canPlay, may dispatch to
     * listeners and records a tracking event. A code not listed only dismisses the loading dialog.
     */
    fun notifyMessageInternal(type: Int, extra: Map<String, Any>? = null) {
        val title = extra?.get("title") as? String ?: ""
        val description = extra?.get("description") as? String ?: ""
        when (type) {
            500 -> {
                isRunning = false
                canPlay = true
                // 500 is not dispatched here directly; handleLoginSuccess sends it at once for
                // adults and defers it for other users.
                handleLoginSuccess()
                ComplianceTracker.trackSuccess(
                    key = "startup",
                    sessionId = currentSessionId,
                    extra = mapOf("identity_verify_type" to if (isManuallyVerify) "manual_verify" else "fast_verify")
                )
            }
            1100 -> {
                isRunning = false
                canPlay = false
                dispatchComplianceMessage(1100)
                ComplianceTracker.trackSuccess(
                    key = "startup",
                    sessionId = currentSessionId,
                    extra = mapOf("identity_verify_type" to if (isManuallyVerify) "manual_verify" else "fast_verify")
                )
            }
            9002 -> {
                isRunning = false
                ComplianceTracker.trackCancel(
                    key = "startup",
                    sessionId = currentSessionId,
                    extra = mapOf("identity_verify_type" to if (isManuallyVerify) "manual_verify" else "fast_verify")
                )
                // Cancelling leaves canPlay as it was.
                dispatchComplianceMessage(9002)
            }
            9001 -> {
                // unbindUser itself calls back in with 1000, so listeners see 1000 rather than
                // 9001.
                unbindUser()
            }
            1001 -> {
                isRunning = false
                canPlay = false
                sendDurationExtra()
                dispatchComplianceMessage(1001)
            }
            1000 -> {
                // 1000 leaves isRunning unchanged, so it does not end a startup check in progress.
                canPlay = false
                userId = ""
                PlayLogModel.sessionId = ""
                sendDurationExtra()
                dispatchComplianceMessage(1000)
            }
            // The reminder codes end the startup check too; with 1095, 500 has already come.
            1030, 1050, 1095 -> {
                isRunning = false
                handleRemindType(type, extra, title, description)
                ComplianceTracker.trackSuccess(
                    key = "startup",
                    sessionId = currentSessionId,
                    extra = mapOf("identity_verify_type" to if (isManuallyVerify) "manual_verify" else "fast_verify")
                )
            }
            1200 -> {
                isRunning = false
                canPlay = false
                // The caller's extra is passed through, so its "msg" entry becomes the message.
                dispatchComplianceMessage(1200, extra)
                ComplianceTracker.trackFail(
                    key = "startup",
                    sessionId = currentSessionId,
                    extra = mapOf("identity_verify_type" to if (isManuallyVerify) "manual_verify" else "fast_verify"),
                    failCode = type,
                    failMessage = "invalid client or network error"
                )
            }
        }
        // Runs for every code, including unknown ones, so each reported outcome clears the loading
        // indicator.
        runOnMain {
            ComplianceUIHelper.dismissLoadingDialog()
        }
    }

    private fun handleRemindType(type: Int, extra: Map<String, Any>?, title: String, description: String) {
        // Maps result codes to dialog remind types: 1030 to 1003, 1050 to 1001, and 1095 or
        // anything else to 1004.
        val remindType = when (type) {
            1030 -> 1003
            1050 -> 1001
            else -> 1004
        }
        val positiveText = if (type == 1095) {
            "\u8fdb\u5165\u6e38\u620f"
        } else {
            // Non-1095 codes reach listeners immediately, before the dialog; for 1095 the
            // listeners hear nothing until the user answers the dialog.
            dispatchComplianceMessage(type, extra)
            "\u9000\u51fa\u6e38\u620f"
        }
        val reminderHealthCallback = if (type == 1095) {
            object : HealthReminderCallback {
                override fun onChoose(
                    isReminderFeedbackPositive: Boolean,
                    isSubscribeUpdatePositive: Boolean
                ) {
                    noticeGamePlayable()
                }
            }
        } else {
            // For non-1095 codes play is blocked and the dialog gets no callback.
            canPlay = false
            null
        }
        // No negative text is passed, so the dialog receives the empty default.
        showReminderDialog(
            remindType = remindType,
            title = title,
            desc = description,
            positiveText = positiveText,
            reminderHealthCallback = reminderHealthCallback
        )
    }

    private fun noticeGamePlayable() {
        // Fires at most once per deferral: for example, a child with time left gets 500 (flag set,
        // nothing sent), then 1095; the first dialog choice dispatches 500, sends duration params
        // and starts timing, and later choices do nothing.
        if (noticeGameCanPlay) {
            dispatchComplianceMessage(500)
            sendDurationExtra()
            enterGame()
            noticeGameCanPlay = false
        }
    }
    /**
     * Set by handleLoginSuccess for non-adult users and cleared after the deferred 500 is
     * dispatched.
     */
    private var noticeGameCanPlay = false
    private fun handleLoginSuccess() {
        // Adults are told at once that they may play; other users wait for noticeGamePlayable.
        if (isAdult()) {
            dispatchComplianceMessage(500)
            sendDurationExtra()
            enterGame()
        } else {
            noticeGameCanPlay = true
        }
        UserModel.getCurrentUser()?.userId?.let {
            // The flag is stored under the user id, so the success dialog appears once per user on
            // this device.
            val isTipsShown = KVUtil.getBoolean(it)
            if (!isTipsShown) {
                runOnMain {
                    ComplianceUIHelper.showRealNameSuccessDialog(
                        gameActivity?.get() ?: return@runOnMain,
                        if (isAdult()) withUserAgeInfo else true,
                        getRemainingTime() / (60 * 1000)
                    )
                }
                KVUtil.putBoolean(it, true)
            }
        }
    }

    fun switchAccount() {
        // Unlike unbindUser, cached tokens are kept and listeners get 1001 instead of 1000, which
        // also ends a running startup check.
        unbindUserWithoutNotification()
        notifyMessageInternal(1001)
    }

    fun getCurrentAccessToken(): String {
        // Empty string when no user is bound.
        return UserModel.getCurrentUser()?.accessToken ?: ""
    }

    fun getCurrentAgeLimit(): Int {
        if (!withUserAgeInfo) {
            return -1
        }
        // Same rules as getUserAgeRange: -1 when disabled, absent, null, 100 or 110.
        return when (val ageLimit = UserModel.getCurrentUser()?.ageLimit) {
            100, 110 -> -1
            else -> UserModel.getCurrentUser()?.ageLimit ?: -1
        }
    }

    private fun isAdult(): Boolean {
        // False when no user is bound.
        return UserModel.getCurrentUser()?.isAdult ?: false
    }

    fun getRemainingTime(): Int {
        // 0 when no user is bound.
        return UserModel.getCurrentUser()?.remainTime ?: 0
    }

    private fun sendDurationExtra() {
        // Tags app-duration logs with the current userId and the play-log session id.
        openLogService.setExtraAppDurationParams(
            mapOf(
                "anti_addict_user_identifier" to userId,
                "anti_addict_session_id" to PlayLogModel.sessionId
            )
        )
    }

    private fun enterGame() {
        logInfo("enterGame: current user=${UserModel.getCurrentUser()}, is timing=${TimingModel.isTiming}, can play=$canPlay")
        // Timing starts only once per foreground period, and only after code 500 has set canPlay.
        if (UserModel.getCurrentUser() == null) return
        if (TimingModel.isTiming || !canPlay) return
        TimingModel.bind()
    }

    private fun leaveGame() {
        logInfo("leaveGame: current user=${UserModel.getCurrentUser()}, is timing=${TimingModel.isTiming}, can play=$canPlay")
        if (UserModel.getCurrentUser() == null) return
        // Unlike enterGame there is no isTiming check; TimingModel.unbind is called whenever a
        // bound user is allowed to play.
        if (!canPlay) return
        TimingModel.unbind()
    }

}
