/*
 * Startup task for leaderboards. It stores the SDK options in a companion property for later
 * reads, fetches the factory instance, submits an init track event and logs the factory's class.
 * Any Exception after that is logged and swallowed. Because the options are assigned first, they
 * are set even when a later step fails.
 */
package com.taptap.sdk.leaderboard

import android.content.Context
import android.util.Log
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent
import com.taptap.sdk.leaderboard.ui.LeaderboardFactoryProvider
import com.taptap.sdk.startup.task.InitializeTask
import kotlin.properties.Delegates

class LeaderboardInitializeTask : InitializeTask {

    override fun execute(context: Context, options: TapTapSdkOptions) {
        try {
            // 保存配置供后续使用
            sdkOptions = options

            // 获取并初始化工厂
            val factory = LeaderboardFactoryProvider.getInstance()

            // 记录初始化事件
            DefaultTrackEvent.Builder("init").putArgs("func_name", "init").build().submit()

            Log.i(TAG, "Leaderboard factory loaded: ${factory.javaClass.simpleName}")
        } catch (exception: Exception) {
            Log.e(TAG, "Failed to initialize leaderboard factory", exception)
        }
    }

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if read before execute assigns it.
         */
        var sdkOptions: TapTapSdkOptions by Delegates.notNull()
        private const val TAG = "Leaderboard"
    }
}
