// Stand-in for the SDK's open-log service (com.taptap.sdk.common.services), outside code this
// build cannot have: a module's business events, written to the device log under the tag OpenLog
// in place of the platform's log server, and the extra parameters of the app-duration log.
package com.taptap.sdk.common.services

import android.util.Log
import com.taptap.sdk.servicemanager.ServiceManager

interface OpenLogService : ServiceManager.Service {
    fun obtainOpenlog(module: String, version: String): OpenLog?

    fun setExtraAppDurationParams(params: Map<String, String>)
}

class OpenLog(private val module: String, private val version: String) {
    fun reportBusinessLog(action: String, params: Map<String, String>) {
        Log.i("OpenLog", "$module/$version $action $params")
    }
}

object TapOpenLogService : OpenLogService {
    override fun obtainOpenlog(module: String, version: String): OpenLog = OpenLog(module, version)

    override fun setExtraAppDurationParams(params: Map<String, String>) {
        Log.i("OpenLog", "app duration extra $params")
    }
}
