// Stand-in for the ad SDK's mediation settings (com.bytedance.sdk.openadsdk.mediation.init), an ad
// service that this build cannot have: the user segment handed to init, which the stand-in needs not.
package com.bytedance.sdk.openadsdk.mediation.init

class MediationConfig private constructor() {
    class Builder {
        fun setMediationConfigUserInfoForSegment(userInfo: MediationConfigUserInfoForSegment) = this
        fun build() = MediationConfig()
    }
}

abstract class MediationConfigUserInfoForSegment {
    open fun getUserId(): String? = null
}
