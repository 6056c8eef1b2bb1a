// Stand-in for the platform sign-in's status callback (com.taptap.sdk.login), outside code this
// build cannot have: TapTapLogin tells it 200001 on a login and 200004 on a logout.
package com.taptap.sdk.login

interface TapTapLoginCallback {
    fun onLoginStatusChange(status: Int)
}
