package com.taptap.sdk.compliance.model

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.internal.TapComplianceInternal

/**
 * A bound user: the game's user id, the anti-addiction token, the age from the user's config and
 * the play time left in milliseconds, which the heartbeat sets and the timing counts down.
 */
internal class ComplianceUser(val userId: String, val accessToken: String) {
    var ageLimit: Int? = null
    var isAdult = false
    var remainTime = 0

    fun updateRemainTime(seconds: Int) {
        // Seconds are converted to milliseconds: updateRemainTime(1) on 5000 leaves 4000.
        remainTime -= seconds * 1000
    }
}

/** The bound user, if any. */
internal object UserModel {
    var currentUser: ComplianceUser? = null
        private set

    @JvmName("currentUserOrNull")
    fun getCurrentUser(): ComplianceUser? = currentUser

    fun updateIdentifyState(state: IdentityVerifyState) {
        // Replaces the user, so ageLimit, isAdult and remainTime go back to their defaults until
        // they are set again.
        currentUser = ComplianceUser(TapComplianceInternal.userId, state.accessToken.orEmpty())
    }

    fun updateUserAntiConfig(config: UserAntiConfig) {
        // Does nothing when no user is bound.
        currentUser?.apply {
            ageLimit = config.ageLimit
            isAdult = config.isAdult
        }
    }

    fun unbindUser() {
        currentUser = null
    }
}
