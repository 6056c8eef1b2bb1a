// Stand-in for the SDK's gradient overlay (com.taptap.sdk.common.utils), outside code this build
// cannot have: lays a gradient of one colour, from startAlpha to endAlpha, over an ImageView's
// image.
package com.taptap.sdk.common.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.core.graphics.ColorUtils

object GradientOverlayUtils {
    enum class GradientDirection(val orientation: GradientDrawable.Orientation) {
        TOP_TO_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    }

    fun addGradientOverlay(
        view: ImageView,
        color: Int,
        startAlpha: Float,
        endAlpha: Float,
        direction: GradientDirection,
        cornerRadius: Int,
    ): Drawable {
        val overlay = GradientDrawable(
            direction.orientation,
            intArrayOf(
                ColorUtils.setAlphaComponent(color, (startAlpha * 255).toInt()),
                ColorUtils.setAlphaComponent(color, (endAlpha * 255).toInt()),
            ),
        ).apply { this.cornerRadius = cornerRadius.toFloat() }
        view.setImageDrawable(LayerDrawable(listOfNotNull(view.drawable, overlay).toTypedArray()))
        return overlay
    }
}
