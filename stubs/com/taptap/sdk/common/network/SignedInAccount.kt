// Stand-in for the SDK common module's request signing (com.taptap.sdk.common.network), outside
// code this build cannot have: in place of the platform's signature, a request carries the
// signed-in account's access-token key id as `Authorization: MAC id="<kid>"`, by which the
// stand-in servers know the player.
package com.taptap.sdk.common.network

import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.ServiceManager
import okhttp3.Interceptor

val signedInAccount = Interceptor { chain ->
    val kid = ServiceManager.getService(LoginService::class.java)?.currentTapAccount?.accessToken?.kid
    val request = chain.request()
    chain.proceed(kid?.let { request.newBuilder().header("Authorization", "MAC id=\"$it\"").build() } ?: request)
}
