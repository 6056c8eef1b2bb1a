package com.taptap.sdk.compliance.widget

import android.app.Activity
import com.taptap.sdk.compliance.widget.dialog.ComplianceLoadingDialog
import kotlinx.coroutines.delay

internal suspend fun showLoadingAction(duration: Long, activity: Activity) {
    // Any earlier dialog is dismissed first, so at most one loading dialog is kept.
    ComplianceUIHelper.loadingDialog?.dismissAllowingStateLoss()
    ComplianceUIHelper.loadingDialog = ComplianceLoadingDialog()
    try {

        ComplianceUIHelper.loadingDialog?.show(activity.fragmentManager, "ComplianceLoadingDialog")
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    // The dialog stays for the given duration, then is dismissed even if showing it failed.
    delay(
        duration
    )
    ComplianceUIHelper.dismissLoadingDialog()
}
