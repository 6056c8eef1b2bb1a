package com.taptap.sdk.compliance

import com.taptap.sdk.await
import android.app.Activity
import android.app.DialogFragment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.model.TimingModel
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.compliance.widget.dialog.HealthReminderDialog
import com.taptap.sdk.compliance.widget.dialog.RealNameVerifyDialog
import com.taptap.sdk.compliance.widget.dialog.TapAuthorizationDialog
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.startup.TapTapStartup
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonElement
import org.joor.Reflect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.ComplianceRoutes
import standin.server.ComplianceRoutes.Player
import standin.server.PlatformServer

@RunWith(RobolectricTestRunner::class)
class TapComplianceTest {
    /**
     * Copy-on-write, since callbacks may be added from other threads while the test reads the
     * list.
     */
    private val heard = CopyOnWriteArrayList<Pair<Int, String>>()
    private val gameCallback = object : TapTapComplianceCallback {
        override fun onCallback(code: Int, extra: String, message: Any) {
            heard.add(code to extra)
        }
    }
    private lateinit var controller: ActivityController<Activity>
    private val activity get() = controller.get()
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun start() {
        PlatformServer.start()
        // Each test defines its own players.
        ComplianceRoutes.players.clear()
        TapTapStartup.start(RuntimeEnvironment.getApplication(), TapTapSdkOptions(clientId = "client", clientToken = "token"))
        controller = Robolectric.buildActivity(Activity::class.java).setup()
        TapComplianceInternal.registerComplianceCallback(gameCallback)
    }

    @After
    fun stop() {
        TapComplianceInternal.unregisterComplianceCallback(gameCallback)
        TimingModel.unbind()
        UserModel.unbindUser()
        // Resets the running flag so each test starts from a stopped state.
        Reflect.on(TapComplianceInternal).set("isRunning", false)
        TapTapLogin.logout()
        PlatformServer.stop()
    }


    /**
     * Returns the extra of the first callback with that code.
     */
    private fun awaitCode(code: Int) = await { heard.firstOrNull { it.first == code } }.second

    private inline fun <reified T : DialogFragment> awaitDialog(tag: String, crossinline ready: (T) -> Boolean = { true }): T =
        await { (activity.fragmentManager.findFragmentByTag(tag) as? T)?.takeIf { it.view != null && ready(it) } }

    private fun DialogFragment.text(id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun DialogFragment.click(id: Int) = view.findViewById<View>(id).performClick()

    private fun startup(userId: String) = TapComplianceInternal.startupWithTapTap(activity, userId)

    /** A child's start-up: the 1095 reminder with the server's text; answering it lets the game play. */
    private fun startChild(userId: String): HealthReminderDialog {
        startup(userId)
        return awaitDialog<HealthReminderDialog>("HealthReminderDialog")
    }

    @Test
    fun adultStartsByThePlatformAccountThenASecondStartupUsesTheCachedToken() {
        // The player is found through the platform account whose kid matches the signed-in one.
        ComplianceRoutes.players["platform-player"] = Player(age = 30, platformKid = "kid-1")
        TapTapLogin.login(AccessToken("kid-1", "mac-key"), AccessToken("sdk-kid", "sdk-mac-key"))
        startup("game-user")
        awaitCode(500)
        assertEquals(18, TapComplianceInternal.getUserAgeRange())
        val token = TapComplianceInternal.getCurrentAccessToken()
        assertTrue(token.isNotEmpty())

        heard.clear()
        startup("game-user")
        awaitCode(500)
        // A second startup reuses the token from the first.
        assertEquals(token, TapComplianceInternal.getCurrentAccessToken())
    }

    @Test
    fun childWithTimeLeftGetsThe1095ReminderAndThenPass() {
        ComplianceRoutes.players["child"] = Player(age = 12, remainSeconds = 1800)
        val reminder = startChild("child")
        // 1800 s left shows as 30 minutes.
        assertEquals("今天还可以玩 30 分钟。", reminder.text(R.id.compliance_reminder_desc))
        assertEquals(8, TapComplianceInternal.getCurrentAgeLimit())
        // 500 is not sent until the reminder is answered.
        assertTrue(heard.none { it.first == 500 })

        reminder.click(R.id.compliance_reminder_positive)
        awaitCode(500)
        // 1800 s is 1,800,000 ms.
        assertEquals(1_800_000, TapComplianceInternal.getRemainingTime())
    }

    @Test
    fun childWithNoTimeLeftHears1030AndMayStartAgain() {
        // A callback that leaves on its first message comes first; the game's must still hear it.
        TapComplianceInternal.unregisterComplianceCallback(gameCallback)
        TapComplianceInternal.registerComplianceCallback(object : TapTapComplianceCallback {
            // Unregisters itself while the first message is being sent out.
            override fun onCallback(code: Int, extra: String, message: Any) = TapComplianceInternal.unregisterComplianceCallback(this)
        })
        TapComplianceInternal.registerComplianceCallback(gameCallback)
        ComplianceRoutes.players["child"] = Player(age = 12, remainSeconds = 0)
        startup("child")
        assertTrue(awaitCode(1030).contains("今天的游戏时间已用完。"))
        // The reminder is still shown after 1030.
        awaitDialog<HealthReminderDialog>("HealthReminderDialog")
        assertTrue(heard.none { it.first == 500 })

        heard.clear()
        startup("child")
        // A second startup is allowed and gives 1030 again.
        awaitCode(1030)
    }

    @Test
    fun unverifiedPlayerVerifiesTheRealNameByHand() {
        startup("newcomer")
        awaitDialog<TapAuthorizationDialog>("TapAuthorizationDialog").click(R.id.compliance_real_name_verify)
        val realName = awaitDialog<RealNameVerifyDialog>("RealNameVerifyDialog")
        fun submit(idCard: String) {
            realName.view.findViewById<EditText>(R.id.compliance_real_name_name).setText("Li Lei")
            realName.view.findViewById<EditText>(R.id.compliance_real_name_id_card).setText(idCard)
            realName.click(R.id.compliance_real_name_submit)
        }

        // A 14-digit id card is rejected, which shows the failure reminder; the 18-digit one below
        // passes.
        submit("11010119900101")
        val failed = awaitDialog<HealthReminderDialog>("HealthReminderDialog")
        assertEquals(activity.getString(R.string.authentic_fail_title), failed.text(R.id.compliance_reminder_title))

        submit("110101199001011234")
        awaitCode(500)
        assertTrue(ComplianceRoutes.players.getValue("newcomer").verified)
        assertEquals(18, TapComplianceInternal.getUserAgeRange())
    }

    @Test
    fun paymentOverTheLimitShowsTheServerReminderAndASubmittedPaymentCounts() {
        ComplianceRoutes.players["child"] = Player(age = 12)
        startChild("child")
        var checked: CheckPaymentResult? = null
        var submitted: JsonElement? = null
        // 6000 is over the child's single-payment limit, shown as 50 元.
        TapComplianceInternal.checkPayment(activity, 6000, object : TapTapCallback<CheckPaymentResult> {
            override fun onSuccess(result: CheckPaymentResult?) { checked = result }
            override fun onFail(exception: TapTapException) {}
        })
        // checkStatus 0 comes with the limit reminder.
        assertEquals(0, await { checked }.checkStatus)
        val reminder = awaitDialog<HealthReminderDialog>("HealthReminderDialog") { it.text(R.id.compliance_reminder_title) == "消费限制" }
        assertTrue(reminder.text(R.id.compliance_reminder_desc).startsWith("你所在的年龄段单次付费最多 50 元"))

        TapComplianceInternal.submitPayment(3000, object : TapTapCallback<JsonElement> {
            override fun onSuccess(result: JsonElement?) { submitted = result }
            override fun onFail(exception: TapTapException) {}
        })
        await { submitted }
        // The submitted amount is recorded by the server.
        assertEquals(3000, ComplianceRoutes.players.getValue("child").spent)
    }

    @Test
    fun anExpiredTokenLogsTheUserOut() {
        ComplianceRoutes.players["adult"] = Player(age = 30)
        startup("adult")
        awaitCode(500)
        // An expiry of 0 expires every token; the next request then sends 1000 and clears the
        // token.
        ComplianceRoutes.tokens.values.forEach { it.expiresAt = 0 }
        TapComplianceInternal.checkPayment(activity, 100)
        awaitCode(1000)
        assertEquals("", TapComplianceInternal.getCurrentAccessToken())
    }

    @Test
    fun playTimeCountsDownInFrontStopsBehindAndRunsOut() {
        ComplianceRoutes.players["child"] = Player(age = 12, remainSeconds = 600)
        startChild("child").click(R.id.compliance_reminder_positive)
        awaitCode(500)
        // Counting is running while the timing handler has a message with what 1 queued.
        val counting = { TimingModel.handler?.takeIf { it.hasMessages(1) } }
        await(counting)
        mainLooper.idleFor(Duration.ofSeconds(5))
        // Five seconds in front: 600,000 ms drops to 595,000.
        assertEquals(595_000, TapComplianceInternal.getRemainingTime())

        controller.pause()
        mainLooper.idleFor(Duration.ofSeconds(5))
        // While paused the remaining time does not change.
        assertEquals(595_000, TapComplianceInternal.getRemainingTime())

        // The server now reports no time left, so counting after resume ends in 1030.
        ComplianceRoutes.players.getValue("child").remainSeconds = 0
        controller.resume()
        await(counting)
        mainLooper.idleFor(Duration.ofSeconds(1))
        assertTrue(awaitCode(1030).contains("已用完"))
    }
}
