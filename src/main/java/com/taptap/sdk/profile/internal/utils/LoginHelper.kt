package com.taptap.sdk.profile.internal.utils

import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent

internal object LoginHelper {

    /**
     * Without a login service, nobody counts as signed in and isPlayerSelf is always false.
     */
    private val loginService by ServiceManagerComponent.injectOrNull<LoginService>()

    /**
     * Whether the ids name the signed-in player: a non-empty open id or union id equal to the
     * account's. False when nobody is signed in.
     */
    fun isPlayerSelf(openId: String, unionId: String): Boolean {
        val account = loginService?.getCurrentTapAccount() ?: return false
        // An empty id never matches, even if the account's id is also empty.
        return (openId.isNotEmpty() && openId == account.openId) ||
            (unionId.isNotEmpty() && unionId == account.unionId)
    }
}
