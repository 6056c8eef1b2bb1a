package com.taptap.sdk.leaderboard

import com.taptap.sdk.await
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.leaderboard.androidx.R
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.androidx.delegate.LeaderboardDelegateActivity
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection.PUBLIC
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest.ScoreItem
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileActivity
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import com.taptap.sdk.startup.TapTapStartup
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.LeaderboardRoutes
import standin.server.PlatformServer

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Server routes are reset for each test. The second Leaderboard field is the group: coins
        // and run are in "Season 1", kills is in "Arena".
        PlatformServer.start()
        LeaderboardRoutes.scores.clear()
        LeaderboardRoutes.leaderboards.clear()
        LeaderboardRoutes.leaderboards["coins"] = LeaderboardRoutes.Leaderboard("Coins", "Season 1")
        LeaderboardRoutes.leaderboards["run"] = LeaderboardRoutes.Leaderboard("Fastest run", "Season 1")
        LeaderboardRoutes.leaderboards["kills"] = LeaderboardRoutes.Leaderboard("Kills", "Arena")
        TapTapStartup.start(context, TapTapSdkOptions(clientId = "client", clientToken = "token"))
        signIn("ann")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() = PlatformServer.stop()

    /**
     * Later calls are made as this player, which lets one test act as several players.
     */
    private fun signIn(player: String) = TapTapLogin.login(AccessToken(player, "mac"), AccessToken("sdk-$player", "mac"))


    /** What one call answers: its data, or "code message". */
    private fun <T> answer(call: (ITapTapLeaderboardResponseCallback<T>) -> Unit): Any {
        // The result stays null until a callback sets it, and await waits for that.
        var result: Any? = null
        call(object : ITapTapLeaderboardResponseCallback<T> {
            override fun onSuccess(data: T) { result = data }
            // Failures are folded into one "code message" string so tests can compare them
            // directly.
            override fun onFailure(code: Int, message: String) { result = "$code $message" }
        })
        return await { result }
    }

    private fun submit(leaderboardId: String, score: Long) =
        answer<SubmitScoresResponse> { TapTapLeaderboard.submitScores(listOf(ScoreItem(leaderboardId, score)), it) }

    /**
     * openLeaderboard only starts an intent, so the delegate activity is built from that captured
     * intent.
     */
    private fun openPage(): LeaderboardDelegateActivity {
        TapTapLeaderboard.openLeaderboard(activity, LeaderboardDialogArguments("coins", PUBLIC.label))
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(LeaderboardDelegateActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first search for the first WebView in the tree, or null when there is none.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun openLeaderboardStartsThePageWhichLoadsTheUrlThatGetUrlAnswers() {
        val web = webView(openPage().window.decorView)!!
        assertEquals("https://www.studio.example/leaderboard/coins?collection=public", await { shadowOf(web).lastLoadedUrl })
    }

    @Test
    fun aPageWhoseUrlFailsShowsAToast() {
        // A request to port 1 on loopback fails, and the page reports that failure with a toast.
        // Any toast text ends the wait.
        System.setProperty(PlatformServer.SETTING, "http://127.0.0.1:1")
        openPage()
        await { ShadowToast.getTextOfLatestToast() }
    }

    @Test
    fun submittedScoresComeBackRankedFromEachLoad() {
        // ann scores 100 then 50, so her second submit is not a new best, yet its answer still
        // echoes the raw 50.
        val answers = listOf("ann" to 100L, "bob" to 300L, "cid" to 200L, "ann" to 50L).map { (player, score) ->
            signIn(player)
            (submit("coins", score) as SubmitScoresResponse).items.single()
        }
        assertEquals(listOf(true, true, true, false), answers.map { it.score!!.newBest })
        assertEquals(listOf("ann", 50L), listOf(answers.last().openId, answers.last().score!!.rawScore))

        val page = answer<LeaderboardScoresResponse> { TapTapLeaderboard.loadLeaderboardScores("coins", PUBLIC, null, null, it) }
            as LeaderboardScoresResponse
        assertEquals("Coins", page.leaderboard.name)
        // Scores are ranked highest first, and ann keeps her best of 100 rather than her last
        // score of 50.
        assertEquals(listOf("bob" to 300L, "cid" to 200L, "ann" to 100L), page.scores.map { it.user!!.openid to it.score })
        assertEquals(listOf(1L, 2L, 3L), page.scores.map { it.rank })
        // An empty continuation token means there is no further page.
        assertEquals("", page.nextContinuationToken)

        signIn("cid")
        // With 1 as the last argument, only the signed-in player cid comes back.
        val centred = answer<LeaderboardScoresResponse> { TapTapLeaderboard.loadPlayerCenteredScores("coins", PUBLIC, null, 1, it) }
        assertEquals(listOf("cid"), (centred as LeaderboardScoresResponse).scores.map { it.user!!.openid })
        val mine = answer<UserScoreResponse> { TapTapLeaderboard.loadCurrentPlayerLeaderboardScore("coins", PUBLIC, null, it) }
        // cid is second, behind bob's 300.
        assertEquals(listOf(2L, 200L), (mine as UserScoreResponse).score!!.let { listOf(it.rank, it.score) })
    }

    @Test
    fun aCallWhileSignedOutTellsTheRegisteredCallbackNotLogin() {
        // While signed out, the failure goes only to the registered callback: the call's own
        // callback is never answered, and nothing reaches the server.
        TapTapLogin.logout()
        val heard = ArrayList<String>()
        val callback = object : TapTapLeaderboardCallback {
            override fun onLeaderboardResult(code: Int, message: String) { heard.add("$code $message") }
        }
        TapTapLeaderboard.registerLeaderboardCallback(callback)
        var answered = false
        TapTapLeaderboard.submitScores(listOf(ScoreItem("coins", 1)), object : ITapTapLeaderboardResponseCallback<SubmitScoresResponse> {
            override fun onSuccess(data: SubmitScoresResponse) { answered = true }
            override fun onFailure(code: Int, message: String) { answered = true }
        })
        assertEquals("${ErrorCode.NOT_LOGIN.clientCode} 用户未登录", await { heard.firstOrNull() })
        // The registration is held on TapTapLeaderboard itself, so it is removed before later
        // calls could reach this list.
        TapTapLeaderboard.unregisterLeaderboardCallback(callback)
        assertFalse(answered)
        assertTrue(LeaderboardRoutes.scores.isEmpty())
    }

    @Test
    fun errorsReachOnFailureWithTheirConvertedCodes() {
        // An unknown leaderboard id gives the server-error code along with the server's message.
        assertEquals("${ErrorCode.SERVER_ERROR.clientCode} no leaderboard nope", submit("nope", 1))
        System.setProperty(PlatformServer.SETTING, "http://127.0.0.1:1")
        assertTrue((submit("coins", 1) as String).startsWith("${ErrorCode.NETWORK_ERROR.clientCode} "))
    }

    @Test
    fun pageActionsReachTheirHandlers() {
        val shared = ArrayList<String>()
        val shareCallback = object : ITapTapLeaderboardShareCallback {
            override fun onShareResult(path: String) { shared.add(path) }
            override fun onShareFailed(t: Throwable) { shared.add("failed") }
        }
        TapTapLeaderboard.setShareCallback(shareCallback)
        val page = openPage()
        val bridge = shadowOf(webView(page.window.decorView)!!).getJavascriptInterface("TapSDKJSBridge") as JavascriptInterfaceDelegate
        fun notice(handler: String, data: String) = bridge.notice("""{"callbackId":"1","handlerName":"$handler","data":$data}""")

        val close = page.findViewById<View>(R.id.leaderboard_web_close)
        // Visibility changes are posted, and takeIf keeps await waiting until the expected value
        // appears.
        notice("showNativeClose", """{"show":false}""")
        assertEquals(View.GONE, await { close.visibility.takeIf { it == View.GONE } })
        notice("showNativeClose", """{"show":true}""")
        assertEquals(View.VISIBLE, await { close.visibility.takeIf { it == View.VISIBLE } })

        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        notice("openImgShareWindow", """{"base64Image":"$image","fileExtension":"png"}""")
        assertTrue(File(await { shared.firstOrNull() }).isFile)

        // The user card opens through TapTapProfile.showProfile.
        notice("openTapUserCard", """{"open_id":"bob"}""")
        // The application records every started activity. The queue is drained until the profile
        // activity turns up, and any others are skipped.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val card = await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == UserProfileActivity::class.java.name } }
        assertEquals("bob", card.getStringExtra("open_id"))
    }

    @Test
    fun showLeaderboardShowsTheUsersGroupsAndTellsTheChoice() {
        // bob has scores on kills and coins but none on run, so run is shown without a rank.
        signIn("bob")
        submit("kills", 7)
        submit("coins", 300)
        val host = Fragment()
        // showLeaderboard needs an attached host fragment, and commitNow attaches it at once.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val chosen = ArrayList<Any?>()
        ServiceManagerComponent.inject<LeaderboardService>().value.showLeaderboard(host, "kills", "bob", object : LeaderboardCallback {
            override fun onLeaderboardChange(leaderboardId: String, leaderboardName: String, rank: Long?, rankDisplay: String?) {
                chosen.addAll(listOf(leaderboardId, leaderboardName, rank, rankDisplay))
            }
        })
        val dialog = await { ShadowDialog.getLatestDialog() }
        val groups: RecyclerView = dialog.findViewById(R.id.leaderboard_filter_groups)
        val boards: RecyclerView = dialog.findViewById(R.id.leaderboard_filter_leaderboards)
        // Each row is read as its label plus whether it is selected.
        fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).run { "$text" to isSelected } }

        // Passing "kills" selects its group, Arena, and its board.
        assertEquals(listOf("Season 1" to false, "Arena" to true), await { rows(groups).takeIf { it.isNotEmpty() } })
        assertEquals(listOf("Kills  #1" to true), rows(boards))
        groups.getChildAt(0).performClick()
        // Choosing "Season 1" lists its boards: coins ranked #1 and run with no rank, neither
        // selected.
        assertEquals(listOf("Coins  #1" to false, "Fastest run" to false), await { rows(boards).takeIf { it.size == 2 } })
        boards.getChildAt(0).performClick()
        // The choice reports the id, name, rank and rank text, and then the dialog closes.
        assertEquals(listOf("coins", "Coins", 1L, "1"), chosen)
        assertFalse(await { dialog.isShowing.takeIf { !it } })
    }
}
