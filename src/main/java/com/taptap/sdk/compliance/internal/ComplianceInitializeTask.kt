package com.taptap.sdk.compliance.internal

import android.content.Context
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.startup.task.InitializeTask

/** The compliance module's start-up, listed by Sdk_tap_compliance_TaskFactory. */
internal class ComplianceInitializeTask : InitializeTask {
    override fun execute(context: Context, options: TapTapSdkOptions) {
        // Only the client id is kept. The token request's client_id query parameter comes from
        // here.
        TapComplianceInternal.clientId = options.clientId
    }
}
