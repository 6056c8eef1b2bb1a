// Stand-in for the ad SDK's ad request (com.bytedance.sdk.openadsdk), an ad service that this build
// cannot have: the ad place a load asks for; the stand-in's loads need none of it.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class AdSlot private constructor() {
    class Builder {
        fun setCodeId(codeId: String) = this
        fun setAdCount(adCount: Int) = this
        fun setUserID(userId: String) = this
        fun setMediationAdSlot(mediationAdSlot: MediationAdSlot) = this
        fun build() = AdSlot()
    }
}
