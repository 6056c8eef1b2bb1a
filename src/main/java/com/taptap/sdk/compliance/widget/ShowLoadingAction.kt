package com.taptap.sdk.compliance.widget

import android.app.Activity
import com.taptap.sdk.compliance.widget.dialog.ComplianceLoadingDialog
import kotlinx.coroutines.delay

internal suspend fun showLoadingAction(duration: Long, activity: Activity) {
    // Any earlier dialog is dismissed first, so at most one loading dialog is kept; its host
    // activity may be gone already.
    runCatching { ComplianceUIHelper.loadingDialog?.dismissAllowingStateLoss() }
    val dialog = ComplianceLoadingDialog()
    ComplianceUIHelper.loadingDialog = dialog
    try {

        ComplianceUIHelper.loadingDialog?.show(activity.fragmentManager, "ComplianceLoadingDialog")
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    // The dialog stays for the given duration, then is dismissed even if showing it failed,
    // unless a newer loading dialog has taken its place.
    delay(
        duration
    )
    if (ComplianceUIHelper.loadingDialog === dialog) ComplianceUIHelper.dismissLoadingDialog()
}
