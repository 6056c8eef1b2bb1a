/*
 * Decides whether a user is signed in. It resolves the login service through the service manager
 * and checks the current account's access token kid.
 */
package com.taptap.sdk.leaderboard.androidx.utils

import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent

internal object LoginUtils {

    /**
     * 判断用户是否已登录
     *
     * @return 如果loginService不可用或tapAccount不存在则返回false，
     *         否则检查tapAccount的kid是否为非空，返回相应的布尔值
     */
    fun isLogin(): Boolean {
        // Inside run, injectOrNull resolves against ServiceManagerComponent. Because run is
        // inline, the return inside it exits isLogin itself.
        ServiceManagerComponent.run {
            val loginServiceDelegate = injectOrNull<LoginService>()
            val loginService = getLoginService(loginServiceDelegate)

            // 获取当前的TapAccount 如果TapAccount存在且kid非空 则判定用户已经登录
            return loginService
                ?.getCurrentTapAccount()
                ?.let {
                    it.accessToken.kid.isNotEmpty()
                }
                ?: false
        }
    }


    // 获取登录服务的代理实例 用于惰性初始化
    private fun getLoginService(loginServiceDelegate: Lazy<LoginService?>) =
        loginServiceDelegate.value

}
