package com.taptap.sdk.compliance.model

import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent

/** The platform sign-in as the module sees it. */
internal object TapLoginModel {
    /**
     * Null when no login service is registered. In that case nothing counts as logged in.
     */
    private val loginService: LoginService? by ServiceManagerComponent.injectOrNull()

    /** The signed-in account's access token. */
    val currentAccessToken: AccessToken?
        get() = loginService?.currentTapAccount?.accessToken

    fun isTapLoggedIn(): Boolean = loginService?.currentTapAccount != null

    /** Whether the token, or without one the signed-in account's token, can sign a request. */
    fun checkAccessTokenLocally(accessToken: AccessToken?): Boolean =
        (accessToken ?: currentAccessToken)?.let { it.kid.isNotEmpty() && it.macKey.isNotEmpty() } ?: false
}
