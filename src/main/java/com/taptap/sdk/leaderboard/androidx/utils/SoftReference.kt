package com.taptap.sdk.leaderboard.androidx.utils

import java.lang.ref.SoftReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds its value softly: the value may go when memory runs low. */
internal fun <T> softReference(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    // Starts empty, so a read before any set gives null.
    private var reference = SoftReference<T>(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Each set makes a new reference, and setting null clears the value.
        reference = SoftReference(value)
    }
}
