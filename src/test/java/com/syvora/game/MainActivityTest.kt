package com.syvora.game

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebView
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty in every
     * test.
     */
    private val prefs
        get() = RuntimeEnvironment.getApplication()
            .getSharedPreferences("spUtils", Context.MODE_PRIVATE)

    @Test
    fun firstLaunchShowsThePolicyAndWaits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // The policy page is loaded over plain http.
        assertEquals("http://privacy-policy.cn/hlawmn", shadowOf(webView).lastLoadedUrl)
        // That needs cleartext traffic allowed in the manifest.
        assertTrue(activity.applicationInfo.flags and ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC != 0)
        assertFalse(prefs.contains("first_enter"))
        // Nothing is started until the player answers.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun agreeStoresConsentAndStartsTheGame() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.ok).performClick()
        assertTrue(prefs.getBoolean("first_enter", false))
        assertEquals(GodotApp::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterLaunchStartsTheGameAtOnce() {
        // commit writes before the activity reads the flag.
        prefs.edit().putBoolean("first_enter", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(GodotApp::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun declineEndsTheProcess() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        // System.exit calls checkExit; throwing there records the status and keeps the test JVM
        // running.
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, including the one for restoring the previous
            // manager.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        // The SecurityException thrown from checkExit surfaces from the click.
        try {
            activity.findViewById<Button>(R.id.cancel).performClick()
        } catch (expected: SecurityException) {
        } finally {
            // Restored in finally so later tests run under the original manager.
            System.setSecurityManager(previous)
        }
        assertEquals(0, exitStatus)
        assertFalse(prefs.contains("first_enter"))
    }
}
