// Stand-in for the ad SDK's mediation ad request (com.bytedance.sdk.openadsdk.mediation.ad), an ad
// service that this build cannot have: sound settings of an ad place, which the stand-in plays none of.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot private constructor() {
    class Builder {
        fun setMuted(muted: Boolean) = this
        fun setVolume(volume: Float) = this
        fun build() = MediationAdSlot()
    }
}
