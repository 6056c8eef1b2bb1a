/*
 * Shows a short, centered toast whose custom layout displays the given message text.
 */
package com.taptap.sdk.compliance.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.taptap.sdk.compliance.R

internal fun showToastMessage(context: Context, message: String) {
    val customToast = Toast(context)

    // It is inflated with a null parent, so the layout's root gets no parent layout params.
    val customView =
        LayoutInflater.from(context).inflate(R.layout.compliance_view_toast_message, null)
    val tv = customView.findViewById<TextView>(R.id.tv_toast_message)
    tv.text = message

    // The custom view replaces the toast's default text view.
    customToast.view = customView
    customToast.duration = Toast.LENGTH_SHORT
    customToast.setGravity(Gravity.CENTER, 0, 0)
    customToast.show()
}
