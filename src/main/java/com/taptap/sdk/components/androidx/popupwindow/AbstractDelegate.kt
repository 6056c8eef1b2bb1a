package com.taptap.sdk.components.androidx.popupwindow

import android.view.LayoutInflater
import android.view.View

/**
 * What a CommonPopupWindow shows: the delegate makes the content view, finds its sub views and
 * binds them once the window is configured.
 */
abstract class AbstractDelegate {

    abstract fun onCreateView(inflater: LayoutInflater): View

    /**
     * The default finds nothing, which suits delegates that bind the content view directly.
     */
    open fun onCreateHolder(holder: CommonPopupWindow.ViewHolder) {}

    abstract fun onBindHolder(holder: CommonPopupWindow.ViewHolder)
}
