package com.taptap.sdk.profile

import com.taptap.sdk.await
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.taptap.sdk.components.androidx.dialog.CommonDialog
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.leaderboard.androidx.R as LeaderboardR
import com.taptap.sdk.profile.androidx.TapTapProfile
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileActivity
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModelFactory
import com.taptap.sdk.profile.internal.ui.UiState
import com.taptap.sdk.startup.TapTapStartup
import java.net.ServerSocket
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import standin.server.LeaderboardRoutes
import standin.server.PlatformServer
import standin.server.ProfileRoutes

@RunWith(RobolectricTestRunner::class)
class TapTapProfileTest {
    private val context = RuntimeEnvironment.getApplication()
    private val player = ProfileRoutes.Profile(
        "u1", "open1", "union1", "Hero", avatar = "android.resource://com.syvora.game/drawable/ic_placeholder_avatar",
        spentTips = "12 小时", achievementsTotal = 10, completedCount = 3, hasPlatinum = true,
    )
    private lateinit var card: ActivityController<UserProfileActivity>

    @Before
    fun start() {
        PlatformServer.start()
        ProfileRoutes.profiles.clear()
        ProfileRoutes.following.clear()
        ProfileRoutes.failing = false
        ProfileRoutes.profiles[player.sdkUserId] = player
        TapTapStartup.start(context, TapTapSdkOptions(clientId = "client", clientToken = "token"))
        // Logged out, open1 is another player's card and offers follow;
        // theOwnCardOffersCloseInsteadOfFollow logs in as open1 itself.
        TapTapLogin.logout()
        // Cleared so events() sees only this test's OpenLog lines.
        ShadowLog.clear()
    }

    @After
    fun stop() = PlatformServer.stop()


    /** The game's activity shows the card of the player open1, as the leaderboard does. */
    private fun showCard() {
        // A resumed game activity is needed first. Robolectric does not launch started activities,
        // so the card is built from the intent that showProfile started.
        Robolectric.buildActivity(Activity::class.java).setup()
        TapTapProfile.showProfile("open1", "")
        card = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(context).nextStartedActivity).setup()
    }

    private fun text(id: Int) = card.get().findViewById<TextView>(id)?.text?.toString()

    private fun awaitText(id: Int, expected: String) = await { text(id)?.takeIf { it == expected } }

    private fun click(view: View) {
        // Lets 600 ms of main-looper time pass before each click, so two clicks in one test are
        // never within 600 ms of each other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * The card holds a single fragment. ViewModelProvider on that fragment's store gives back the
     * view model the fragment already created, not a new one.
     */
    private fun state() = ViewModelProvider(card.get().supportFragmentManager.fragments.single(), UserProfileViewModelFactory())
        .get(UserProfileViewModel::class.java).userProfileState.value

    private fun events() = ShadowLog.getLogsForTag("OpenLog").map { it.msg }

    @Test
    fun showProfileOpensTheCardOfAPlayerTheServerHolds() {
        showCard()
        awaitText(R.id.item_user_profile_header_username, "Hero")
        assertEquals("12 小时", text(R.id.item_user_profile_game_duration_value))
        assertEquals("游戏成就", text(R.id.item_user_profile_achievement_label_text))
        assertEquals("3/10", text(R.id.item_user_profile_achievement_value_text))
        assertEquals("关注", text(R.id.item_user_profile_follow_btn))
        assertTrue(card.get().findViewById<View>(R.id.item_user_profile_header_avatar_iv).isShown)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The card window must be wider than three quarters of the screen; on a 1080 px screen,
        // more than 810 px.
        assertTrue(card.get().window.decorView.width > screenWidth * 3 / 4)
    }

    @Test
    fun followIsRecordedAndUnfollowAsksFirst() {
        showCard()
        val follow = await { card.get().findViewById<TextView>(R.id.item_user_profile_follow_btn) }
        click(follow)
        awaitText(R.id.item_user_profile_follow_btn, "已关注")
        assertEquals(setOf("u1"), ProfileRoutes.following)
        assertTrue(events().any { it.contains(" follow {page=user_card, object_type=user, extra={\"follow_sdk_user_id\":\"u1\"}}") })

        click(follow)
        val dialog = await { ShadowDialog.getLatestDialog() as? CommonDialog }
        val buttons = dialog.findViewById<View>(R.id.btn_cancel)!!.parent as View
        // The button row is 280 dp wide; at density 2.0 that is 560 px.
        assertEquals((280 * context.resources.displayMetrics.density).toInt(), buttons.width)
        dialog.findViewById<View>(R.id.btn_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the dialog closes it and keeps the follow.
        assertTrue(!dialog.isShowing && ProfileRoutes.following == setOf("u1"))

        click(follow)
        // takeIf waits for a new dialog, not the cancelled one.
        await { (ShadowDialog.getLatestDialog() as CommonDialog).takeIf { it !== dialog } }
            .findViewById<View>(R.id.btn_confirm)!!.performClick()
        awaitText(R.id.item_user_profile_follow_btn, "关注")
        assertEquals(emptySet<String>(), ProfileRoutes.following)
        assertTrue(events().any { it.contains(" not_follow {") })
    }

    @Test
    fun theLeaderboardRowShowsTheFirstRankedBoardAndTheFilterChoice() {
        LeaderboardRoutes.leaderboards.clear()
        LeaderboardRoutes.scores.clear()
        LeaderboardRoutes.leaderboards["run"] = LeaderboardRoutes.Leaderboard("Fastest run", "Season 1")
        LeaderboardRoutes.leaderboards["kills"] = LeaderboardRoutes.Leaderboard("Kills", "Arena")
        LeaderboardRoutes.leaderboards["coins"] = LeaderboardRoutes.Leaderboard("Coins", "Season 1")
        // u1 has no score on run, is second on kills (9 beats 7) and first on coins. The card
        // opens on Kills with #2, and choosing Coins gives #1.
        val scores = mapOf("run" to listOf("ann" to 5L), "kills" to listOf("ann" to 9L, "u1" to 7L), "coins" to listOf("u1" to 300L))
        scores.forEach { (id, entries) ->
            LeaderboardRoutes.scores[id] = entries.associateTo(HashMap()) { (who, score) -> who to LeaderboardRoutes.Entry(who, score, 0) }
        }
        showCard()
        awaitText(R.id.item_user_profile_leaderboard_rank_name, "Kills")
        assertEquals("#2", text(R.id.item_user_profile_leaderboard_rank_value))

        click(card.get().findViewById<View>(R.id.item_user_profile_leaderboard_rank_name_container)!!)
        val filter = await { ShadowDialog.getLatestDialog() }
        // Picks the first filter group.
        await { filter.findViewById<RecyclerView>(LeaderboardR.id.leaderboard_filter_groups).getChildAt(0) }.performClick()
        // Waits until row 1 of the leaderboard list is bound with a title starting "Coins".
        await { filter.findViewById<RecyclerView>(LeaderboardR.id.leaderboard_filter_leaderboards).getChildAt(1)?.takeIf { "${(it as TextView).text}".startsWith("Coins") } }.performClick()
        awaitText(R.id.item_user_profile_leaderboard_rank_name, "Coins")
        assertEquals("#1", text(R.id.item_user_profile_leaderboard_rank_value))
    }

    @Test
    fun theOwnCardOffersCloseInsteadOfFollow() {
        TapTapLogin.login(AccessToken("kid", "mac"), AccessToken("sdk", "mac"), openId = "open1")
        showCard()
        awaitText(R.id.item_user_profile_follow_btn, "关闭")
        click(card.get().findViewById<View>(R.id.item_user_profile_follow_btn)!!)
        assertTrue(card.get().isFinishing && ProfileRoutes.following.isEmpty())
    }

    @Test
    fun serverFailureGivesTheErrorStateAndItsToast() {
        ProfileRoutes.failing = true
        val network = context.getSystemService(ConnectivityManager::class.java)
        // Gives the active network internet capability, so the card sees a connection and the
        // error comes from the failing server.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        showCard()
        await { state() as? UiState.Error }
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast())
        // In the error state the username view is absent.
        assertEquals(null, text(R.id.item_user_profile_header_username))
    }

    @Test
    fun aCardClosedWhileLoadingShowsNoToast() {
        // Port 0 picks a free port. The socket never accepts, so a request to it gets no answer
        // and the card is still loading when destroyed.
        ServerSocket(0).use { silent ->
            System.setProperty(PlatformServer.SETTING, "http://127.0.0.1:${silent.localPort}")
            showCard()
            card.pause().stop().destroy()
            // 600 ms after the card is destroyed there is still no toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertEquals(null, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun pageAndElementExposuresAreSentOnResume() {
        showCard()
        awaitText(R.id.item_user_profile_header_username, "Hero")
        // The exposures are checked only after 300 ms more main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val shown = events()
        assertTrue(shown.any { it.contains(" page_view {page=user_card, ctx={\"ui_style_type\":\"portrait\",\"is_resume\":\"0\"}}") })
        assertTrue(shown.any { it.endsWith(" view {page=user_card}") })
        assertTrue(shown.any { it.contains("object_type=user_card_avatar") })
        assertTrue(shown.any { it.contains("object_type=follow_btn") })

        card.pause()
        // Pausing sends pageTime with page_duration, still marked is_resume 0 for the first
        // showing.
        assertTrue(events().any { it.contains(" pageTime {") && it.contains("\"page_duration\"") && it.contains("\"is_resume\":\"0\"") })
        card.resume()
        // After a resume, the newest page_view is marked is_resume 1.
        assertTrue(events().last { it.contains(" page_view ") }.contains("\"is_resume\":\"1\""))
    }
}
