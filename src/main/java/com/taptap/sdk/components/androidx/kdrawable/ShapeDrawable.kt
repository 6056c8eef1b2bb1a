package com.taptap.sdk.components.androidx.kdrawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A shape drawable described in a block: shapeDrawable { solidColor(color) }.
 */
fun shapeDrawable(block: ShapeDrawableBuilder.() -> Unit): Drawable =
    ShapeDrawableBuilder().apply(block).drawable

class ShapeDrawableBuilder {
    /**
     * One GradientDrawable per builder; every call changes it in place, so the last colour set
     * wins.
     */
    internal val drawable = GradientDrawable()

    fun solidColor(color: Int) {
        drawable.setColor(color)
    }
}
