package com.taptap.sdk.components.androidx.adapter.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.kit.internal.callback.ExposureCallback

/**
 * A row that shows a layout; the layout id is its view type.
 */
class LayoutViewModel<T : SameModel>(
    val layoutId: Int,
    exposureCallback: ExposureCallback?
) : DefaultViewModel<T>(exposureCallback) {

    /**
     * Two rows with the same layout id share view holders, so their creation blocks must match.
     */
    override val viewType: Int get() = layoutId

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
