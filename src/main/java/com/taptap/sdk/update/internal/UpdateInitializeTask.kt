package com.taptap.sdk.update.internal

import android.content.Context
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.startup.task.InitializeTask

/** The update module's start-up, listed by Sdk_tap_update_TaskFactory. */
internal class UpdateInitializeTask : InitializeTask {
    override fun execute(context: Context, options: TapTapSdkOptions) {
        // host reads the region that this init makes available.
        TapUpdateInternal.init(options)
    }
}
