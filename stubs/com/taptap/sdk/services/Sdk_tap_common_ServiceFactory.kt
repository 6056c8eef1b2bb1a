// Stand-in for the SDK common module's service factory (com.taptap.sdk.services), outside code
// this build cannot have: lists TapOpenLogService as the OpenLogService.
package com.taptap.sdk.services

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.common.services.TapOpenLogService
import com.taptap.sdk.servicemanager.ServiceManager.Service

class Sdk_tap_common_ServiceFactory {
    fun provide(): Map<Class<out Service>, Set<Class<out Service>>> =
        mapOf(OpenLogService::class.java to setOf(TapOpenLogService::class.java))
}
