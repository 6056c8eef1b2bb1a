// Stand-in for the platform sign-in (com.taptap.sdk.login), a sign-in service this build does not
// rebuild: login makes the current account from the tokens and ids it is given, logout clears
// it, and each tells the registered callbacks (200001 on login, 200004 on logout). Served as
// LoginService.
package com.taptap.sdk.login

import com.taptap.sdk.login.api.LoginService

object TapTapLogin : LoginService {
    private var account: TapTapAccount? = null
    private val callbacks = LinkedHashSet<TapTapLoginCallback>()

    override fun getCurrentTapAccount(): TapTapAccount? = account

    override fun registerTapLoginCallback(callback: TapTapLoginCallback) {
        callbacks.add(callback)
    }

    fun login(accessToken: AccessToken, sdkToken: AccessToken, openId: String = "", unionId: String = "") {
        account = TapTapAccount(accessToken, sdkToken, openId, unionId)
        notify(200001)
    }

    fun logout() {
        account = null
        notify(200004)
    }

    private fun notify(status: Int) {
        callbacks.toList().forEach { it.onLoginStatusChange(status) }
    }
}
