package com.taptap.sdk.compliance.widget.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.taptap.sdk.compliance.R
import com.taptap.sdk.compliance.RealNameVerifyCallback
import com.taptap.sdk.compliance.api.IdentityVerifyApi
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.internal.TapComplianceInternal
import com.taptap.sdk.compliance.widget.ComplianceUIHelper
import com.taptap.sdk.compliance.widget.showToastMessage
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

/**
 * Manual real-name verification for the user userId: the name and the ID card number go to the
 * server, and its result to the callback (a passed result closes the dialog; a failed request is
 * told in a toast). The player may also sign in with the platform, switch account (where the game
 * allows it) or ask for the state again.
 */
class RealNameVerifyDialog : DialogFragment() {
    private var callback: RealNameVerifyCallback? = null

    companion object {
        fun newInstance(userId: String, callback: RealNameVerifyCallback) = RealNameVerifyDialog().apply {
            arguments = Bundle().apply { putString("userId", userId) }
            this.callback = callback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val view = inflater.inflate(R.layout.compliance_dialog_real_name, container, false)
        // Every change of the box, checked or unchecked, goes straight to the callback; submit
        // does not read it.
        view.findViewById<CheckBox>(R.id.compliance_real_name_check).setOnCheckedChangeListener { _, checked ->
            callback?.onChoose(checked)
        }
        view.findViewById<View>(R.id.compliance_real_name_submit).setOnClickListener {
            // Only surrounding spaces are removed; empty or partial input is sent as it is.
            val name = view.findViewById<EditText>(R.id.compliance_real_name_name).text.toString().trim()
            val idCard = view.findViewById<EditText>(R.id.compliance_real_name_id_card).text.toString().trim()
            // Shown before the request; the failure path below closes it again.
            ComplianceUIHelper.showLoading(activity)
            IdentityVerifyApi.requestIdentityVerifyInfoManually(name, idCard, object : TapTapCallback<IdentityVerifyState> {
                override fun onSuccess(result: IdentityVerifyState?) {
                    // A null result is dropped: nothing reaches the callback and the dialog stays.
                    result ?: return
                    // Only a passed state closes the dialog; every other state keeps it open, and
                    // all non-null results still reach the callback.
                    if (result.verifyState == "pass") dismissAllowingStateLoss()
                    callback?.onVerifyResult(result)
                }

                override fun onFail(exception: TapTapException) {
                    // On failure the loading indicator closes but this dialog stays open, so the
                    // player can submit again.
                    ComplianceUIHelper.dismissLoadingDialog()
                    // activity is null once the fragment is detached, and the toast is then
                    // skipped; a null message gives an empty toast.
                    activity?.let { showToastMessage(it, exception.message.orEmpty()) }
                }
            })
        }
        view.findViewById<View>(R.id.compliance_real_name_login).setOnClickListener { close { onLogin() } }
        view.findViewById<View>(R.id.compliance_real_name_re_verify).setOnClickListener { close { onReVerify() } }
        view.findViewById<View>(R.id.compliance_real_name_switch_account).apply {
            // Read each time the view is created.
            visibility = if (TapComplianceInternal.showSwitchAccount) View.VISIBLE else View.GONE
            setOnClickListener { close { onSwitchAccount() } }
        }
        return view
    }

    /**
     * Closes the dialog first, then calls one callback method; with no callback only the close
     * happens.
     */
    private fun close(action: RealNameVerifyCallback.() -> Unit) {
        dismissAllowingStateLoss()
        callback?.action()
    }
}
