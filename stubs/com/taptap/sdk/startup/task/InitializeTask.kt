// Stand-in for the SDK start-up's task type (com.taptap.sdk.startup), outside code this build
// cannot have: a module's start-up work, run by TapTapStartup.
package com.taptap.sdk.startup.task

import android.content.Context
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions

interface InitializeTask {
    fun execute(context: Context, options: TapTapSdkOptions)
}
