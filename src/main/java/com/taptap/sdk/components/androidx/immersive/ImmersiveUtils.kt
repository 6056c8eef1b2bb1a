package com.taptap.sdk.components.androidx.immersive

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object ImmersiveUtils {

    /**
     * Full screen: the content is laid out behind transparent system bars, which stay hidden until
     * the user swipes them in.
     */
    @Suppress("DEPRECATION")
    fun applyImmersiveSettings(window: Window) {
        // Needed for the transparent status and navigation bar colours below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE keeps the insets fixed while bars show and hide; IMMERSIVE_STICKY hides
        // swiped-in bars again on its own.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
