// Stand-in for the platform sign-in module's service factory (com.taptap.sdk.services), outside
// code this build cannot have: lists TapTapLogin as the LoginService.
package com.taptap.sdk.services

import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.ServiceManager.Service

class Sdk_tap_login_ServiceFactory {
    fun provide(): Map<Class<out Service>, Set<Class<out Service>>> =
        mapOf(LoginService::class.java to setOf(TapTapLogin::class.java))
}
