/*
 * Shows a short, centered toast using the same custom layout, with its text looked up from a
 * string resource id.
 */
package com.taptap.sdk.compliance.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.taptap.sdk.compliance.R

internal fun showToastResource(context: Context, res: Int) {// Create a custom Toast view with a TextView inside
    val customToast = Toast(context)

    val customView =
        LayoutInflater.from(context).inflate(R.layout.compliance_view_toast_message, null)
    val tv = customView.findViewById<TextView>(R.id.tv_toast_message)
    // getString throws Resources.NotFoundException if res is not a valid string resource id.
    tv.text = context.resources.getString(res)

    customToast.view = customView
    customToast.duration = Toast.LENGTH_SHORT
    customToast.setGravity(Gravity.CENTER, 0, 0)
    customToast.show()
}
