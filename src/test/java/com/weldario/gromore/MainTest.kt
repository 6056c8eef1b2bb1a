package com.weldario.gromore

import android.os.Looper
import com.syvora.game.GodotApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * The Godot instance of a fully set-up GodotApp activity, which loads the GroMore plugin.
     */
    private val godot = Robolectric.buildActivity(GodotApp::class.java).setup().get().godot
    private val signals = mutableListOf<String>()

    private fun call(method: String) = godot.call("GroMore", method)

    private fun connectSignals() {
        for (name in listOf("_OnAdShow", "_OnAdSuccess")) godot.connect("GroMore", name) { signals += name }
    }

    @Test
    fun thePluginIsLoadedFromTheManifestUnderItsName() {
        val singleton = godot.singletons.getValue("GroMore")
        assertTrue(singleton.plugin is Main)
        assertEquals(setOf("initSdk", "loadRewardAd", "isLoadSuccess", "showRewardAd"), singleton.methods.keys)
        assertEquals(setOf("_OnAdShow", "_OnAdSuccess"), singleton.signals)
    }

    @Test
    fun initSdkLoadsARewardAd() {
        call("initSdk")
        // The stub ad SDK loads at once, so a reward ad is ready right after initSdk.
        assertEquals(true, call("isLoadSuccess"))
    }

    @Test
    fun nothingIsLoadedBeforeALoad() {
        assertEquals(false, call("isLoadSuccess"))
    }

    @Test
    fun showingALoadedAdSignalsShowThenSuccessOnClose() {
        connectSignals()
        call("initSdk")
        call("showRewardAd")
        // _OnAdShow comes at once; _OnAdSuccess only once the main looper runs the stub's posted
        // reward and close.
        assertEquals(listOf("_OnAdShow"), signals)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("_OnAdShow", "_OnAdSuccess"), signals)

        signals.clear()
        (godot.singletons.getValue("GroMore").plugin as Main).mTTRewardVideoAd!!.closedEarly = true
        call("showRewardAd")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("_OnAdShow"), signals)
    }

    @Test
    fun showingBeforeALoadToastsAndSignalsNothing() {
        connectSignals()
        call("showRewardAd")
        shadowOf(Looper.getMainLooper()).idle()
        // Showing with no ad loaded gives this toast and no signals.
        assertEquals("广告还未加载完毕！", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), signals)
    }
}
