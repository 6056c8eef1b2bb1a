// Stand-in for the platform sign-in's login screen (com.taptap.sdk.login.internal), a sign-in
// service this build does not rebuild: a login answers the account that TapTapLogin signed in, or
// fails while no account is signed in.
package com.taptap.sdk.login.internal

import android.app.Activity
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.login.TapTapLoginOption

object TapLoginInternal {
    /**
     * Ignores activity and option, and shows no login screen.
     */
    fun login(activity: Activity, option: TapTapLoginOption, callback: TapTapCallback<TapTapAccount>) {
        val account = TapTapLogin.getCurrentTapAccount()
        if (account != null) callback.onSuccess(account) else callback.onFail(TapTapException("no account signed in"))
    }
}
