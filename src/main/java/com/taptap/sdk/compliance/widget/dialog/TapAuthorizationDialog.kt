package com.taptap.sdk.compliance.widget.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.compliance.ComplianceAuthorizationCallback
import com.taptap.sdk.compliance.R

/**
 * Asks an unverified player to verify: by authorizing with the platform account (isShowAuth) or
 * by entering the real name (isRealNameAuth). A choice closes the dialog.
 */
class TapAuthorizationDialog : DialogFragment() {
    private var callback: ComplianceAuthorizationCallback? = null

    companion object {
        /**
         * Each flag shows one option; both may be shown together.
         */
        fun newInstance(isShowAuth: Boolean, isRealNameAuth: Boolean, callback: ComplianceAuthorizationCallback) =
            TapAuthorizationDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("isShowAuth", isShowAuth)
                    putBoolean("isRealNameAuth", isRealNameAuth)
                }
                this.callback = callback
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not cancelable: the player leaves only by choosing an option.
        isCancelable = false
        val view = inflater.inflate(R.layout.compliance_dialog_authorization, container, false)
        view.findViewById<View>(R.id.compliance_authorization).apply {
            // A missing flag reads as false, which hides the option.
            visibility = if (arguments.getBoolean("isShowAuth")) View.VISIBLE else View.GONE
            setOnClickListener {
                // Closed before the callback runs, so the callback sees the dialog already
                // dismissed.
                dismissAllowingStateLoss()
                callback?.onAuthorization()
            }
        }
        view.findViewById<View>(R.id.compliance_real_name_verify).apply {
            visibility = if (arguments.getBoolean("isRealNameAuth")) View.VISIBLE else View.GONE
            setOnClickListener {
                dismissAllowingStateLoss()
                callback?.onRealNameVerify()
            }
        }
        return view
    }
}
