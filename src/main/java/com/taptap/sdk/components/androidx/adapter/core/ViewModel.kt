package com.taptap.sdk.components.androidx.adapter.core

/**
 * A list row. The adapter keeps it as its view's tag under R.id.adapter_item.
 */
interface ViewModel<T> {
    /**
     * May be null; two null-model rows of one viewType count as the same row.
     */
    val model: T?
}
