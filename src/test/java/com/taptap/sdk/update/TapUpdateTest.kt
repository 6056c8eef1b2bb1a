package com.taptap.sdk.update

import com.taptap.sdk.await
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.exception.TapSdkException
import com.taptap.sdk.kit.internal.extensions.PLATFORM_CLIENT_PACKAGE
import com.taptap.sdk.startup.TapTapStartup
import com.taptap.sdk.update.dialog.TapForceUpdateDialog
import com.taptap.sdk.update.dialog.TapForceUpdateErrorDialog
import com.taptap.sdk.update.internal.TapUpdateInternal
import com.taptap.sdk.update.internal.TapUpdatePackageReceiver
import com.taptap.sdk.update.internal.UpdateTracker
import java.security.Permission
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.joor.Reflect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.PlatformServer
import standin.server.UpdateRoutes

@RunWith(RobolectricTestRunner::class)
class TapUpdateTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The timestamp falls at 12:00 UTC, so the date the dialog prints is the same day in every
     * zone from UTC−11 to UTC+11.
     */
    private val release = UpdateRoutes.Release(7, 2, "2.0.0", 1699963200, "Faster saves", "Studio")
    private val page = "https://www.platform.example/app/7"
    private lateinit var activity: Activity

    @Before
    fun start() {
        PlatformServer.start()
        UpdateRoutes.releases.clear()
        TapTapStartup.start(context, TapTapSdkOptions(clientId = "client", clientToken = "token"))
        // A resumed activity that hosts the dialogs and starts the intents awaitOpened reads.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() = PlatformServer.stop()


    private inline fun <reified T : Dialog> awaitDialog(): T = await { ShadowDialog.getLatestDialog() as? T }

    /**
     * The data URI of the next intent the activity started.
     */
    private fun awaitOpened(): String = await { shadowOf(activity).nextStartedActivity }.dataString!!

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun installClient() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = PLATFORM_CLIENT_PACKAGE })
    }

    @Test
    fun forceUpdateDialogShowsTheReleaseOpensTheUpdateAndExits() {
        UpdateRoutes.releases[context.packageName] = release
        TapUpdateInternal.checkForceUpdate()
        val dialog = awaitDialog<TapForceUpdateDialog>()
        assertEquals("2.0.0", dialog.text(R.id.force_update_game_version))
        assertEquals("2023-11-14", dialog.text(R.id.force_update_date))
        assertEquals("Faster saves", dialog.text(R.id.force_update_content))
        // No platform client is installed here, so the tips are shown.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tips_container).visibility)

        dialog.findViewById<View>(R.id.force_update_confirm).performClick()
        // Without the client, confirm opens the web page tagged with this session's id.
        assertEquals("$page?utm_sid=${UpdateTracker.sessionId}", awaitOpened())

        var exitStatus: Int? = null
        // Catches System.exit: checkPermission is empty so all else is allowed, and checkExit
        // records the status and throws so the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            dialog.findViewById<View>(R.id.force_update_exit).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        } finally {
            // Always restored, so later tests can exit or set their own manager.
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
    }

    @Test
    fun serverFailureShowsTheErrorDialogAndRetryAsksAgain() {
        // No release is registered, so the server answers with a failure and the error dialog
        // shows.
        TapUpdateInternal.checkForceUpdate()
        val error = awaitDialog<TapForceUpdateErrorDialog>()
        assertTrue(error.isShowing)

        UpdateRoutes.releases[context.packageName] = release
        installClient()
        error.findViewById<View>(R.id.update_error_dialog_retry).performClick()
        val dialog = awaitDialog<TapForceUpdateDialog>()
        assertTrue(!error.isShowing && dialog.isShowing)
        // With the client installed, the tips are hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tips_container).visibility)
    }

    @Test
    fun updateGameNeedsTheStartUpThenWatchesForTheClientAndOpensTheUpdate() {
        // Clears the start-up flag so updateGame must throw until TapTapStartup runs again.
        Reflect.on(TapUpdateInternal).get<AtomicBoolean>("hasInitialed").set(false)
        val cancels = ArrayList<String>()
        val callback = object : TapTapUpdateCallback {
            override fun onCancel() { cancels.add("game") }
        }
        assertThrows(TapSdkException::class.java) { TapUpdateInternal.updateGame(activity, callback) }

        TapTapStartup.start(context, TapTapSdkOptions(clientId = "client", clientToken = "token"))
        UpdateRoutes.releases[context.packageName] = release
        TapUpdateInternal.updateGame(activity, callback)
        // The update registers a receiver to hear when the client gets installed.
        assertTrue(shadowOf(context).registeredReceivers.any { it.broadcastReceiver is TapUpdatePackageReceiver })
        assertEquals("$page?utm_sid=${UpdateTracker.sessionId}", awaitOpened())

        installClient()
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$PLATFORM_CLIENT_PACKAGE")))
        // Once the client is installed, the same update opens in the client with sess_id instead
        // of the web page.
        assertEquals("platformclient://app/7?sess_id=${UpdateTracker.sessionId}", awaitOpened())

        TapUpdateInternal.registerUpdateCallback(object : TapTapUpdateCallback {
            override fun onCancel() { cancels.add("other") }
        })
        TapUpdateInternal.notifyUpdateCancel()
        // Every registered callback hears the cancel, in the order registered.
        assertEquals(listOf("game", "other"), cancels)
    }
}
