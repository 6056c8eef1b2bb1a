/*
 * An image view that clips its image to a rounded rectangle and can paint a stroked
 * rounded-rectangle background as a border. Radius, border width and border color are read from
 * XML attributes once in init, and the setters change them later. Each setter rebuilds the border
 * drawable, and the ones that change the shape also rebuild the clip path, before calling
 * invalidate. onSizeChanged stores the view bounds and rebuilds the path, and onDraw clips the
 * canvas to that path before the image is drawn. cornerType chooses whether all corners, only the
 * top two or only the bottom two are rounded.
 */
package com.taptap.sdk.components.androidx.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.taptap.sdk.components.androidx.R

/**
 * Rounded ImageView, you can set corner radius and border
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * rect
     */
    private val path = Path()
    /**
     * Covers the whole view in pixels and is filled only by onSizeChanged, so the path stays empty
     * until the view has a size.
     */
    private val rect = RectF()

    /**
     * corner radius
     */
    private var myCornerRadius = 0f
    private var cornerType = ALL

    /**
     * border
     */
    private var borderWidth = 0f
    private var borderColor = Color.WHITE
    /**
     * A single instance is kept and reconfigured by updateBorderDrawable rather than replaced.
     */
    private val borderDrawable = GradientDrawable()

    init {
        val typed: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        myCornerRadius =
            typed.getDimension(R.styleable.RoundedImageView_cornerRadius, 0f)
        borderWidth = typed.getDimension(R.styleable.RoundedImageView_borderWidth, 0f)
        borderColor = typed.getColor(R.styleable.RoundedImageView_borderColor, Color.WHITE)
        typed.recycle()
        updateBorderDrawable()
        // Software rendering is requested because clipPath in onDraw is not supported on
        // hardware-accelerated canvases before API 18.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setCornerRadius(cornerRadius: Float) {
        myCornerRadius = cornerRadius
        updateBorderDrawable()
        updatePath()
        invalidate()
    }

    fun setCornerType(cornerType: Int) {
        this.cornerType = cornerType
        updateBorderDrawable()
        updatePath()
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        borderWidth = width
        updateBorderDrawable()
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        updateBorderDrawable()
        invalidate()
    }

    fun setWhiteBorder(borderWidth: Float) {
        setBorderWidth(borderWidth)
        setBorderColor(Color.WHITE)
    }

    private fun updateBorderDrawable() {
        // A width of zero or less removes the background, so a color set through setBorderColor
        // shows only once the width is positive.
        if (borderWidth > 0f) { // background
            borderDrawable.setShape(GradientDrawable.RECTANGLE)
            // The width is truncated, so 2.7f becomes a 2 px stroke.
            borderDrawable.setStroke(borderWidth.toInt(), borderColor)
            borderDrawable.setCornerRadius(myCornerRadius)
            when (cornerType) {
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so TOP rounds only the first two corners.
                TOP -> borderDrawable.setCornerRadii(
                    floatArrayOf(
                        myCornerRadius, myCornerRadius,
                        myCornerRadius, myCornerRadius,
                        0f, 0f, 0f, 0f
                    )
                )
                BOTTOM -> borderDrawable.setCornerRadii(
                    floatArrayOf(
                        0f, 0f, 0f, 0f,
                        myCornerRadius, myCornerRadius,
                        myCornerRadius, myCornerRadius
                    )
                )
                // An unknown cornerType keeps the uniform radius set above, which matches the else
                // branch in updatePath.
                ALL -> borderDrawable.cornerRadius = myCornerRadius
                else -> {}
            }
            // The background is drawn before onDraw, so the clip path does not apply to the
            // border.
            background = borderDrawable
        } else { // no background
            background = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        // The clip path is rebuilt here, and whenever the radius or corner type changes.
        updatePath()
    }

    private fun updatePath() {
        // addRoundRect appends to the path, so without the reset the old shapes would remain.
        path.reset()
        val corners = when (cornerType) {
            TOP -> floatArrayOf(
                myCornerRadius, myCornerRadius,
                myCornerRadius, myCornerRadius,
                0f, 0f, 0f, 0f
            )
            BOTTOM -> floatArrayOf(
                0f, 0f, 0f, 0f,
                myCornerRadius, myCornerRadius,
                myCornerRadius, myCornerRadius
            )
            else -> floatArrayOf(
                myCornerRadius, myCornerRadius,
                myCornerRadius, myCornerRadius,
                myCornerRadius, myCornerRadius,
                myCornerRadius, myCornerRadius
            )
        }
        // For TOP with a radius of 16 on a 200x100 view, the top corners get 16 px arcs and the
        // bottom corners stay square.
        path.addRoundRect(rect, corners, Path.Direction.CW)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    companion object {
        /**
         * setCornerType takes one of these values at a time, and any other value is drawn like
         * ALL.
         */
        const val ALL = 0x1
        const val TOP = 0x2
        const val BOTTOM = 0x3
    }
}
