/*
 * Finds a leaderboard UI factory at run time by instantiating an AndroidX implementation class by
 * name and, if that fails, a Support Library one. One provider is shared process-wide through
 * getInstance, and its factory is built on first access and then reused. If neither class can be
 * created, reading factory throws IllegalStateException.
 */
package com.taptap.sdk.leaderboard.ui

import android.util.Log
import org.joor.Reflect

internal class LeaderboardFactoryProvider private constructor() {
    
    companion object {
        @Volatile
        private var instance: LeaderboardFactoryProvider? = null
        
        private const val TAG = "LeaderboardProvider"
        
        // 具体实现类名
        private const val ANDROIDX_LEADERBOARD_FACTORY =
            "com.taptap.sdk.leaderboard.androidx.AndroidXLeaderboardFactory"
        private const val SUPPORT_LEADERBOARD_FACTORY =
            "com.taptap.sdk.leaderboard.support.SupportLeaderboardFactory"
        
        /**
         * Double-checked locking: the volatile field makes the unlocked first read see a fully
         * built instance, and the second check inside synchronized stops two threads from each
         * creating one.
         */
        fun getInstance(): LeaderboardFactoryProvider {
            return instance ?: synchronized(this) {
                instance ?: LeaderboardFactoryProvider().also { instance = it }
            }
        }
    }
    
    /**
     * Kotlin's default lazy is synchronized, so reflection runs once even with concurrent readers;
     * if it throws, the next access tries again.
     */
    val factory: ILeaderboardFactory by lazy { loadFactoryByReflect() }
    
    private fun loadFactoryByReflect(): ILeaderboardFactory {
        // 优先级：AndroidX > Support Library
        return try {
            // Any exception here, including a missing class, falls through to the Support attempt.
            checkNotNull(createFactoryByReflect(ANDROIDX_LEADERBOARD_FACTORY))
        } catch (e: Exception) {
            Log.d(TAG, "AndroidX implementation not available: ${e.message}")
            try {
                checkNotNull(createFactoryByReflect(SUPPORT_LEADERBOARD_FACTORY))
            } catch (e: Exception) {
                Log.d(TAG, "Support implementation not available: ${e.message}")
                // The causes from both attempts are only logged, not attached to this exception.
                throw IllegalStateException("No suitable implementation found for LeaderboardFactory")
            }
        }
    }
    
    private fun createFactoryByReflect(className: String): ILeaderboardFactory {
        // Invokes the class's no-argument constructor; a missing class or constructor throws,
        // which loadFactoryByReflect catches.
        return Reflect.onClass(className).create().get()
    }
}
