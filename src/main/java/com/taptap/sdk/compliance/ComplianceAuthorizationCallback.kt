package com.taptap.sdk.compliance

/**
 * The player's choice in the authorization dialog: authorize with the platform account, or verify
 * the real name by hand.
 */
interface ComplianceAuthorizationCallback {
    fun onAuthorization()

    /**
     * The player chose manual verification instead of platform authorization.
     */
    fun onRealNameVerify()
}
