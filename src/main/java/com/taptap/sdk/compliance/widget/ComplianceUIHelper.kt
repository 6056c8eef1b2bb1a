package com.taptap.sdk.compliance.widget

import android.app.Activity
import com.taptap.sdk.compliance.R
import com.taptap.sdk.compliance.extensions.runOnMain
import com.taptap.sdk.compliance.widget.dialog.ComplianceLoadingDialog

/** The module's loading dialog and its real-name success notice. */
internal object ComplianceUIHelper {
    var loadingDialog: ComplianceLoadingDialog? = null

    /** Shows the loading dialog until it is dismissed, for duration milliseconds at most. */
    fun showLoading(activity: Activity, duration: Long = 10_000) {
        // Posted to the main thread, so the dialog may appear after this call returns.
        runOnMain { showLoadingAction(duration, activity) }
    }

    fun dismissLoadingDialog() = dismissLoadingAction()

    /** Tells the player that the real name is verified, and a minor how long there is to play today. */
    fun showRealNameSuccessDialog(activity: Activity, showAgeInfo: Boolean, remainMinutes: Int) {
        // The minute count shows only with showAgeInfo and more than zero minutes. Otherwise the
        // plain success text shows.
        if (showAgeInfo && remainMinutes > 0) {
            showToastMessage(activity, activity.getString(R.string.compliance_real_name_success_time, remainMinutes))
        } else {
            showToastResource(activity, R.string.compliance_real_name_success)
        }
    }
}
