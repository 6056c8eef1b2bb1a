/*
 * Shows a full-screen, non-cancelable dialog with a forced update's version name, release time and
 * release notes, and two buttons: one ends the process after a short delay, the other calls
 * onUpdateConfirm. The constructor sets up the window, inflates the layout and wires the views
 * before the dialog is shown. onStart then sizes the root container each time the dialog starts,
 * from the current orientation and screen size. View lookups are lazy, so they resolve only after
 * setContentView has run.
 */
package com.taptap.sdk.update.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.taptap.sdk.kit.internal.extensions.gone
import com.taptap.sdk.kit.internal.extensions.isTapInstalled
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.kit.internal.extensions.toDateString
import com.taptap.sdk.kit.internal.extensions.visible
import com.taptap.sdk.update.R
import com.taptap.sdk.update.bean.ForceUpdateResult
import com.taptap.sdk.update.extension.runOnMainWithDelay
import com.taptap.sdk.update.extension.toPx
import com.taptap.sdk.update.internal.UpdateTracker
import com.taptap.sdk.update.utils.getScreenHeight
import com.taptap.sdk.update.utils.getScreenWidth
import kotlin.system.exitProcess

internal class TapForceUpdateDialog(
    private val context: Context,
    private val updateInfo: ForceUpdateResult,
    private val onUpdateConfirm: () -> Unit
) : Dialog(context) {

    /**
     * Each lookup resolves on first use, which must come after setContentView in init, or the
     * layout's view isn't there to find.
     */
    private val rootContainer by lazy {
        findViewById<LinearLayout>(R.id.force_update_root)
    }
    private val exitGame by lazy {
        findViewById<TextView>(R.id.force_update_exit)
    }
    private val updateConfirm by lazy {
        findViewById<TextView>(R.id.force_update_confirm)
    }
    private val gameVersion by lazy {
        findViewById<TextView>(R.id.force_update_game_version)
    }
    private val updateDate by lazy {
        findViewById<TextView>(R.id.force_update_date)
    }
    private val updateContent by lazy {
        findViewById<TextView>(R.id.force_update_content)
    }
    private val tipsContainer by lazy {
        findViewById<ViewGroup>(R.id.tips_container)
    }

    init {
        // requestFeature has to run before setContentView below, because Android rejects feature
        // requests once content has been added.
        window?.let { window ->
            window.attributes.let { attr ->
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                attr.height = ViewGroup.LayoutParams.MATCH_PARENT

                attr.gravity = Gravity.CENTER
                window.attributes = attr
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        setContentView(R.layout.tapupdate_dialog_force_update)
        // Back presses and outside touches can't close the dialog, so it stays up until code
        // dismisses it or the exit button ends the process.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
        // Records the view event on every show, not once per instance.
        setOnShowListener {
            UpdateTracker.trackView("tap_force_update_confirm_dialog")
        }
    }

    private fun initView() {
        exitGame.setDebounceClickListener {
            UpdateTracker.trackClick(
                "tap_force_update_confirm_dialog",
                "tap_update_quit_but"
            )
            // Exit waits 300 ms on the main thread, so the click handler returns and the tracking
            // call above is made before exitProcess ends the whole process with status 0.
            runOnMainWithDelay(300L) {
                exitProcess(0)
            }
        }
        updateConfirm.setDebounceClickListener {
            UpdateTracker.trackClick(
                "tap_force_update_confirm_dialog",
                "tap_update_confirm_but"
            )
            // The dialog is not dismissed here, so whether it stays visible during the update is
            // up to the callback.
            onUpdateConfirm.invoke()
        }
        gameVersion.text = updateInfo.forceUpdateInfo.versionName
        updateDate.text = updateInfo.forceUpdateInfo.releaseTime.toDateString()
        updateContent.movementMethod = ScrollingMovementMethod()
        updateContent.text = updateInfo.forceUpdateInfo.whatsNew

        // The tips block is shown only when isTapInstalled() returns false.
        if (isTapInstalled()) {
            tipsContainer.gone()
        } else {
            tipsContainer.visible()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs here rather than in init, so it uses the orientation current at each start.
        context.resources?.configuration?.let { configuration ->
            setupWindowAttribute(context, Configuration.ORIENTATION_LANDSCAPE == configuration.orientation)
        }
    }

    private fun setupWindowAttribute(context: Context, isLandscape: Boolean) {
        // If the container has no layout params yet, sizing is skipped and the layout's own sizes
        // stay.
        val layoutParams = rootContainer.layoutParams ?: return

        var width: Int
        var height: Int

        // maxWidth and maxHeight take 15, converted by toPx, off the screen size.
        val padding = 15.0f.toPx()
        val maxWidth = context.getScreenWidth() - padding
        val maxHeight = context.getScreenHeight() - padding

        if (isLandscape) {
            // In landscape the dialog width is bounded by the screen height
            width = DEFAULT_WIDTH.toPx().coerceAtMost(maxHeight)
            // DEFAULT_HEIGHT is only a threshold: if it converts to 384 and maxHeight is 1000, the
            // height wraps content, and if maxHeight is 300, the height is capped at 300.
            height = DEFAULT_HEIGHT.toPx()
            if (height > maxHeight) {
                height = maxHeight
            } else {
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        } else {
            // Portrait caps the width by screen width, so 960 against a maxWidth of 1065 stays
            // 960, and the height always wraps content.
            width = DEFAULT_WIDTH.toPx().coerceAtMost(maxWidth)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        layoutParams.width = width
        layoutParams.height = height

        rootContainer.layoutParams = layoutParams
    }

    companion object {
        /**
         * Both values are converted by toPx before use, and DEFAULT_HEIGHT is compared but never
         * applied as a height.
         */
        private const val DEFAULT_WIDTH = 320.0f
        private const val DEFAULT_HEIGHT = 128.0f
    }
}
