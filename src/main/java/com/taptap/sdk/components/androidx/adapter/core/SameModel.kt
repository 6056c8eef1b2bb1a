package com.taptap.sdk.components.androidx.adapter.core

/**
 * A list row's model. Rows whose models keep their uniqueId are the same row across list
 * updates.
 */
interface SameModel {
    /**
     * Compared with == in list diffs; a changed uniqueId makes the row count as a new one.
     */
    var uniqueId: String
}
