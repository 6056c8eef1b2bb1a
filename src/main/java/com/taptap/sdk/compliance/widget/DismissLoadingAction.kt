/*
 * Dismisses and clears the shared loading dialog, printing any failure instead of throwing.
 */
package com.taptap.sdk.compliance.widget

internal fun dismissLoadingAction() {
    try {
        ComplianceUIHelper.loadingDialog?.dismissAllowingStateLoss()
        ComplianceUIHelper.loadingDialog = null
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
