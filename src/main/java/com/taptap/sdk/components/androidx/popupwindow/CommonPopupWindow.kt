/*
 * Builds a PopupWindow whose content and setup are handed to an AbstractDelegate. A Builder
 * collects width, height and delegate into Params, replacing it with a copy on each call. The
 * Builder has no setters for the touch flags, so they stay true. build runs the secondary
 * constructor, which requires a context and a delegate and then calls initialize to inflate,
 * configure and bind the window. ViewHolder caches the content view's children by id in a
 * SparseArray.
 */
package com.taptap.sdk.components.androidx.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Common PopupWindow
 * 实现 Delegate 行为代理的 PopupWindow
 */
class CommonPopupWindow private constructor(
    private val context: Context,
    private val delegate: AbstractDelegate,
    private val windowHeight: Int?,
    private val windowWidth: Int?,
    private val outsideTouchable: Boolean = true,
    private val touchable: Boolean = true,
    private val focusable: Boolean = true
) : PopupWindow() {

    /**
     * checkNotNull throws IllegalStateException if setDelegate was never called, before anything
     * is inflated.
     */
    constructor(builder: Builder) : this(
        checkNotNull(builder.context),
        checkNotNull(builder.params.delegate),
        builder.params.height,
        builder.params.width,
        builder.params.outsideTouchable,
        builder.params.touchable,
        builder.params.focusable
    ) {
        // The private primary constructor is called only from here, so every window is initialized
        // once, at build time.
        initialize()
    }

    /**
     * Params
     */
    data class Params(
        val view: View? = null,
        val width: Int? = null,
        val height: Int? = null,
        val outsideTouchable: Boolean = true,
        val touchable: Boolean = true,
        val focusable: Boolean = true,
        val delegate: AbstractDelegate? = null
    )

    /**
     * PopupWindow 构建
     * @property context Context
     * @property params Params
     */
    class Builder(
        internal val context: Context
    ) {
        /**
         * Each setter replaces params with a copy, so calling one twice keeps the last value. A
         * width or height left null keeps PopupWindow's own size.
         */
        internal var params: Params = Params()

        fun setWidth(width: Int): Builder {
            params = params.copy(width = width)
            return this
        }

        fun setHeight(height: Int): Builder {
            params = params.copy(height = height)
            return this
        }

        fun setDelegate(delegate: AbstractDelegate): Builder {
            params = params.copy(delegate = delegate)
            return this
        }

        /**
         * Each call creates a new window and asks the same delegate for a new content view.
         */
        fun build() = CommonPopupWindow(this)
    }

    /**
     * ViewHolder
     * 简单的 ViewHolder，用与存储、绑定 View 以及初始化 View 的内容
     */
    class ViewHolder(
        private val containerView: View
    ) {
        /**
         * Save Sub View Collection.
         */
        private val viewArray: SparseArray<View> = SparseArray<View>()

        fun getContainerView() = this.containerView

        @Suppress("UNCHECKED_CAST")
        fun <T> getView(id: Int): T {
            // The first lookup for an id stores the findViewById result. If that result is null,
            // the next call searches again.
            val view = viewArray[id]
            if (view == null) {
                viewArray.put(id, containerView.findViewById(id))
            }
            // The cast is unchecked, so requesting the wrong view type fails where the caller uses
            // the result, not here.
            return viewArray[id] as T
        }

        fun setText(id: Int, text: CharSequence) {
            getView<TextView>(id).text = text
        }

        fun setImageResource(id: Int, resId: Int) {
            getView<ImageView>(id).setImageResource(resId)
        }

        /**
         * A false predicate uses GONE, so the view also gives up its layout space rather than just
         * turning invisible.
         */
        fun visible(id: Int, predicate: () -> Boolean) {
            getView<View>(id).visibility = when (predicate()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        fun context(): Context {
            return containerView.context
        }
    }

    /**
     * Initialize PopupWindow
     */
    private fun initialize() {
        // Delegate call order: onCreateView receives the inflater, onCreateHolder sees the holder
        // before any window property is set, and onBindHolder runs last.
        val view = LayoutInflater.from(context).let(delegate::onCreateView)
        val holder = ViewHolder(view).also(delegate::onCreateHolder)

        contentView = holder.getContainerView()

        if (windowWidth != null) {
            width = windowWidth
        }

        if (windowHeight != null) {
            height = windowHeight
        }

        isOutsideTouchable = outsideTouchable
        // A transparent drawable is set so the window adds no visible background behind the
        // content view.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = focusable
        isTouchable = touchable
        holder.let(delegate::onBindHolder)
    }
}
