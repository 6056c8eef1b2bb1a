/*
 * Shows a full-screen, non-cancelable error dialog with retry and cancel buttons, both of which
 * dismiss it, and retry then calls onRetryClick. The constructor sets up a transparent window,
 * inflates the layout and wires the buttons. onStart sizes the root container from the current
 * orientation and screen size, with the same rules and default sizes as the force-update dialog.
 */
package com.taptap.sdk.update.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.update.R
import com.taptap.sdk.update.extension.toPx
import com.taptap.sdk.update.utils.getScreenHeight
import com.taptap.sdk.update.utils.getScreenWidth

internal class TapForceUpdateErrorDialog(
    private val context: Context,
    private val onRetryClick: () -> Unit
) :
    Dialog(context) {

    /**
     * Lazy lookups resolve on first use, which initView makes only after setContentView has
     * inflated the layout.
     */
    private val retryText by lazy {
        findViewById<TextView>(R.id.update_error_dialog_retry)
    }

    private val cancelText by lazy {
        findViewById<TextView>(R.id.update_error_dialog_cancel)
    }

    private val rootContainer by lazy {
        findViewById<ViewGroup>(R.id.update_error_dialog_root_container)
    }

    init {
        window?.let { window ->
            window.attributes.let { attr ->
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                attr.height = ViewGroup.LayoutParams.MATCH_PARENT

                attr.gravity = Gravity.CENTER
                window.attributes = attr
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Must stay before setContentView, because Android rejects feature requests once
                // content has been added.
                window.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        setContentView(R.layout.tapupdate_dialog_error)
        setCancelable(false)
        // Back presses and outside touches are ignored, so only the two buttons or calling code
        // can close the dialog.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        retryText.setDebounceClickListener {
            // Dismissing first means onRetryClick runs with this dialog already closing, so the
            // callback can show other UI in its place.
            dismiss()
            onRetryClick()
        }
        cancelText.setDebounceClickListener {
            dismiss()
        }
    }

    /**
     * Sizing runs on each start, so it uses the orientation current when the dialog appears.
     */
    override fun onStart() {
        super.onStart()
        context.resources?.configuration?.let { configuration ->
            setupWindowAttribute(context, Configuration.ORIENTATION_LANDSCAPE == configuration.orientation)
        }
    }

    private fun setupWindowAttribute(context: Context, isLandscape: Boolean) {
        // Without layout params on the container, sizing is skipped and the layout's own sizes
        // apply.
        val layoutParams = rootContainer.layoutParams ?: return

        var width: Int
        var height: Int

        val padding = 15.0f.toPx()
        val maxWidth = context.getScreenWidth() - padding
        val maxHeight = context.getScreenHeight() - padding

        if (isLandscape) {
            // In landscape the dialog width is bounded by the screen height
            width = DEFAULT_WIDTH.toPx().coerceAtMost(maxHeight)
            // If DEFAULT_HEIGHT converts to 384, a maxHeight of 1000 gives WRAP_CONTENT and a
            // maxHeight of 300 caps the height at 300.
            height = DEFAULT_HEIGHT.toPx()
            if (height > maxHeight) {
                height = maxHeight
            } else {
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        } else {
            // In portrait only the width is capped, by screen width less padding, and the height
            // always wraps content.
            width = DEFAULT_WIDTH.toPx().coerceAtMost(maxWidth)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        layoutParams.width = width
        layoutParams.height = height

        rootContainer.layoutParams = layoutParams
    }

    companion object {
        private const val DEFAULT_WIDTH = 320.0f
        private const val DEFAULT_HEIGHT = 128.0f
    }

}
