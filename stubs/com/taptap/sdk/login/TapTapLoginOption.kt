// Stand-in for the platform sign-in's options (com.taptap.sdk.login), outside code this build
// cannot have: the permission scope that a sign-in asks for.
package com.taptap.sdk.login

enum class TapTapOauthScope { USER_PROFILE }

class TapTapLoginOption(val scope: TapTapOauthScope)
