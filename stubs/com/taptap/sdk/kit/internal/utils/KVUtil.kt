// Stand-in for the SDK kit's key-value store (com.taptap.sdk.kit.internal.utils), outside code
// this build cannot have: the app's shared preferences "tap_kv", through the kit's context.
package com.taptap.sdk.kit.internal.utils

import android.content.Context
import com.taptap.sdk.kit.internal.TapTapKit

object KVUtil {
    private val preferences get() = TapTapKit.getContext().getSharedPreferences("tap_kv", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
