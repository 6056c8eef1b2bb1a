package com.taptap.sdk.components.androidx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

/**
 * What a CommonDialog shows: the delegate makes the content view, finds its sub views and binds
 * them with the dialog's extras; onViewDestroyed follows each dismiss.
 */
internal abstract class AbstractDelegate {

    abstract fun onCreateView(inflater: LayoutInflater): View

    /**
     * Finds the sub views once; the default finds none.
     */
    open fun onCreateViewHolder(holder: CommonDialog.ViewHolder) {}

    /**
     * extras are the dialog's own, handed in on every bind.
     */
    abstract fun onBindHolder(dialog: CommonDialog, holder: CommonDialog.ViewHolder, extras: Bundle)

    open fun onViewDestroyed() {}
}
