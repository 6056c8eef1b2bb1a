package com.taptap.sdk.compliance.widget.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.compliance.R

/** A progress dialog while the module asks the server. */
class ComplianceLoadingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not cancelable: back presses and outside touches leave it showing until code dismisses
        // it.
        isCancelable = false
        return inflater.inflate(R.layout.compliance_dialog_loading, container, false)
    }
}
