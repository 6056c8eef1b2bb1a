package com.taptap.sdk.compliance

import com.taptap.sdk.compliance.bean.IdentityVerifyState

/**
 * What the player does in the real-name dialog, and the result of a manual verification.
 */
interface RealNameVerifyCallback {
    fun onReVerify()

    fun onSwitchAccount()

    fun onLogin()

    fun onChoose(chooseCheck: Boolean)

    /**
     * Called with the outcome of a manual verification, not with a button press.
     */
    fun onVerifyResult(result: IdentityVerifyState)
}
