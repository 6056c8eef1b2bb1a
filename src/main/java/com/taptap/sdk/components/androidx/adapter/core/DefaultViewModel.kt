package com.taptap.sdk.components.androidx.adapter.core

import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.kit.internal.callback.ExposureCallback

/**
 * A row of a ViewModelAdapter: its model, the view it shows, the block that sets up each new
 * view holder (and there registers the holder's bind block), and what runs when the row comes
 * on screen. Rows of one viewType share view holders.
 */
abstract class DefaultViewModel<T : SameModel>(
    private val exposureCallback: ExposureCallback?
) : ViewModel<T> {
    override var model: T? = null
    /**
     * Both blocks default to doing nothing, so a row that sets neither still works.
     */
    private var createBlock: ViewModelHolder.() -> Unit = {}
    private var exposureBlock: ViewModelHolder.() -> Unit = {}

    /**
     * Rows with equal viewType must build the same kind of view, since the adapter builds holders
     * from whichever such row comes first.
     */
    abstract val viewType: Int

    abstract fun createView(parent: ViewGroup): View

    fun onCreateViewHolder(block: ViewModelHolder.() -> Unit) {
        createBlock = block
    }

    fun onExposure(block: ViewModelHolder.() -> Unit) {
        exposureBlock = block
    }

    /**
     * createBlock runs once per new holder; that is where a row registers its bind block.
     */
    internal fun createViewHolder(parent: ViewGroup, onAction: (ViewModel<*>, View) -> Unit) =
        ViewModelHolder(createView(parent), onAction).apply(createBlock)

    internal fun expose(holder: ViewModelHolder) {
        // The callback runs before the row's own block.
        exposureCallback?.onExposure()
        holder.exposureBlock()
    }
}
