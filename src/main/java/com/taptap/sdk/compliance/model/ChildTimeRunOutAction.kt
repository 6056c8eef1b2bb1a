package com.taptap.sdk.compliance.model

import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.internal.TapComplianceSettings

/** A child's play time is used up: the game hears 1030 with the server's reminder. */
internal class ChildTimeRunOutAction(private val result: CheckPlayResult?) : suspend () -> Unit {
    override suspend fun invoke() {
        // Without a result, the reminder reports 0 seconds left with an empty title and
        // description.
        TapComplianceInternal.notifyMessageInternal(
            1030,
            TapComplianceSettings.generateAlertMessage(result?.remainTime ?: 0, result?.title, result?.description)
        )
    }
}
