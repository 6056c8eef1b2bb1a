package com.syvora.game

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store, kept in SharedPreferences so that its values survive a restart. */
class SPUtils private constructor(private val preferences: SharedPreferences) {

    fun contains(key: String): Boolean = preferences.contains(key)

    fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        private var instance: SPUtils? = null

        @JvmStatic
        fun init(context: Context) {
            instance = SPUtils(context.getSharedPreferences("spUtils", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): SPUtils = instance!!
    }
}
